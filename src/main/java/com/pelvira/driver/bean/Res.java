/*
 * Bare reply with a status code and message, no result.
 */
package com.pelvira.driver.bean;

public class Res {
    public int code;
    public String message;
}
