package com.pelvira.driver.model;

public class BaoZhuang {
    public int code;
    public String message;
}
