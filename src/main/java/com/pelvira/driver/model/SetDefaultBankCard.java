/*
 * Public code and message only; no result payload is mapped.
 */
package com.pelvira.driver.model;

public class SetDefaultBankCard {
    public int code;
    public String message;
}
