/*
 * Reply to Api.OilErWeiMa, whose result is one string.
 */
package com.pelvira.driver.model;

public class ErWeiMa {
    public int code;
    public String message;
    public String result;
}
