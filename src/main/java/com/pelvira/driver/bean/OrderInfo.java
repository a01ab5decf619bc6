package com.pelvira.driver.bean;

public class OrderInfo {
    public int code;
    public String message;
}
