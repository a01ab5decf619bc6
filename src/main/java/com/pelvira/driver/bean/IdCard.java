package com.pelvira.driver.bean;

public class IdCard {
    public int code;
    public String message;
}
