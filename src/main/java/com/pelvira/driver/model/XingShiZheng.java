/*
 * Reply to Api.XingShiZheng: result holds only the owner string.
 */
package com.pelvira.driver.model;

public class XingShiZheng {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public String owner;
    }
}
