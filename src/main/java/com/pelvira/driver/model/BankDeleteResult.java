/*
 * Reply holding only a status code and a message.
 */
package com.pelvira.driver.model;

public class BankDeleteResult {
    public int code;
    public String message;
}
