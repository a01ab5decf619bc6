package com.pelvira.driver.bean;

public class DriverInfoDetailBean {
    public int code;
    public String message;
}
