package com.pelvira.driver.bean;

public class VehicleDetailBean {
    public int code;
    public String message;
}
