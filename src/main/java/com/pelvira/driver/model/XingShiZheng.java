package com.pelvira.driver.model;

public class XingShiZheng {
    public int code;
    public String message;
}
