/*
 * Reply whose result carries only an id, alongside code and message.
 */
package com.pelvira.driver.bean;

public class OrderBean {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public String id;
    }
}
