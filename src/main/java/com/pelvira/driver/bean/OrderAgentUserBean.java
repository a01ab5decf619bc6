package com.pelvira.driver.bean;

public class OrderAgentUserBean {
    public int code;
    public String message;
}
