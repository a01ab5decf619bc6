package com.pelvira.driver.model;

public class BDHuoWuLeiXing {
    public int code;
    public String message;
}
