/*
 * Code-and-message reply that several Api POST and PUT calls share.
 */
package com.pelvira.driver.model;

public class GongYong {
    public int code;
    public String message;
}
