package com.pelvira.driver.bean;

public class OfferedBean {
    public int code;
    public String message;
}
