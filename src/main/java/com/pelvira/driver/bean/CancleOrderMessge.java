package com.pelvira.driver.bean;

public class CancleOrderMessge {
    public int code;
    public String message;
}
