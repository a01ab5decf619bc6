/*
 * Reply with one vehicle: plate, plate colour, owner, trailer plate and trailer owner.
 */
package com.pelvira.driver.bean;

public class VehicleDetailBean {
    public int code;
    public String message;
    public Vehicle result;

    public static class Vehicle {
        public String plateNo, plateColor, owner, trailerPlateNo, trailerOwner;
    }
}
