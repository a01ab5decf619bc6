/*
 * Reply with code, message and a result holding one token string.
 */
package com.pelvira.driver.bean;

public class GasGetTokenResultBean {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String token;
    }
}
