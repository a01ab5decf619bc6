/*
 * Reply body with just a numeric status code and message.
 */
package com.pelvira.driver.bean;

public class BaseData {
    public int code;
    public String message;
}
