package com.pelvira.driver.bean;

public class OrderBean {
    public int code;
    public String message;
}
