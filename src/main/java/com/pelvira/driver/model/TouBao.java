/*
 * Reply to Api.TouBao: a result with an id and premium string.
 */
package com.pelvira.driver.model;

public class TouBao {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String id;
        public String premium;
    }
}
