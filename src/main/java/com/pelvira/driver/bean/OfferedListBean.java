package com.pelvira.driver.bean;

public class OfferedListBean {
    public int code;
    public String message;
}
