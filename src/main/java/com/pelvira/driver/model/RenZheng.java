/*
 * Reply to Api.EsignDetail: code, message and a result carrying one audit status int.
 */
package com.pelvira.driver.model;

public class RenZheng {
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
         * Reads 0 when the key is absent, so a missing status looks like a real 0.
         */
        private int auditStatus;

        public int getAuditStatus() {
            return auditStatus;
        }
    }
}
