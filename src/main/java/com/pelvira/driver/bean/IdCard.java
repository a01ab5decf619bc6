/*
 * Reply whose result holds one name and identity number.
 */
package com.pelvira.driver.bean;

public class IdCard {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public String name;
        public String idNo;
    }
}
