package com.pelvira.driver.model;

public class CheLiangInfo {
    public int code;
    public String message;
}
