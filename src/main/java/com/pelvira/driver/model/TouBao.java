package com.pelvira.driver.model;

public class TouBao {
    public int code;
    public String message;
}
