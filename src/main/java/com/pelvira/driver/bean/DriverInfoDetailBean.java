/*
 * Reply holding a code, a message and one driver's identity, licence, plate and car-type details.
 */
package com.pelvira.driver.bean;

public class DriverInfoDetailBean {
    public int code;
    public String message;
    public Driver result;

    public static class Driver {
        public String id;
        public String name;
        public String idNo;
        public String licenseNo;
        public String plateNo;
        public String carType;
    }
}
