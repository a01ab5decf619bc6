package com.pelvira.driver.bean;

public class FaHuoTime {
    public int code;
    public String message;
}
