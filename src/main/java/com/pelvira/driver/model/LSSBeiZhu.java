package com.pelvira.driver.model;

public class LSSBeiZhu {
    private int code;

    public int getCode() {
        return code;
    }
}
