/*
 * Reply shared by Api.DriverInfo and Api.QueryAuthorizeInfo: the driver's status numbers, phone
 * and a linked vehicle, exposed through read-only getters over private fields that Gson fills.
 */
package com.pelvira.driver.model;

public class LSSOwn {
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
         * Unread count and the status values below are raw ints; an absent key reads as 0, the
         * same as a real 0.
         */
        private int unreadNumber;
        private int isDriverBidding;
        private int attestationStatus;
        private int auditStatus;
        private int isUncertifiedOrders;
        private int isMultOrders;
        private String phone;
        /**
         * Null when the reply holds no vehicle object; check before calling its getters.
         */
        private TmsVehicleBean tmsVehicleBean;

        public int getUnreadNumber() {
            return unreadNumber;
        }

        public int getIsDriverBidding() {
            return isDriverBidding;
        }

        public int getAttestationStatus() {
            return attestationStatus;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getIsUncertifiedOrders() {
            return isUncertifiedOrders;
        }

        public int getIsMultOrders() {
            return isMultOrders;
        }

        public String getPhone() {
            return phone;
        }

        public TmsVehicleBean getTmsVehicleBean() {
            return tmsVehicleBean;
        }

        public static class TmsVehicleBean {
            private String id;
            /**
             * Integer, unlike the outer int auditStatus: a missing value stays null, and unboxing
             * null into an int throws NullPointerException.
             */
            private Integer auditStatus;

            public String getId() {
                return id;
            }

            public Integer getAuditStatus() {
                return auditStatus;
            }
        }
    }
}
