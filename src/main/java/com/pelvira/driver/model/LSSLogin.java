/*
 * Reply to Api.LSSRegister, the phone-login call: code, message and a result holding a token
 * string.
 */
package com.pelvira.driver.model;

public class LSSLogin {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * getResult is null when the reply has no result object, so guard before getToken.
         */
        private String token;

        public String getToken() {
            return token;
        }
    }
}
