package com.pelvira.driver.model;

public class CheXing {
    public int code;
    public String message;
}
