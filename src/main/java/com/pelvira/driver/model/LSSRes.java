/*
 * Code-and-message reply of Api.getVerifyCode, the SMS request.
 */
package com.pelvira.driver.model;

public class LSSRes {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
