package com.pelvira.driver.bean;

public class HuoWuShuLiang {
    public int code;
    public String message;
}
