/*
 * Reply to Api.OrderQueryMyList: a page of order records, each with goods, route, loading and
 * unloading times, prices, shipper details and display flags. Fields are private with getters
 * only, so Gson fills them by reflection and callers can only read them; absent strings stay null
 * and absent numbers stay 0.
 */
package com.pelvira.driver.model;

import java.util.List;

public class HuoYunZhongXin {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the JSON had no result object, so guard before calling getRecords.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Maps only the record list; Gson skips any other keys the server puts in this object.
     */
    public static class ResultBean {
        private List<RecordsBean> records;

        /**
         * Null, not empty, when the records key is absent; check before iterating.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String id;
            private String goodsType;
            private String goodsName;
            private String goodsUntis;
            private String lineTitleLeft;
            private String lineTitleRight;
            private String shipperName;
            private String companyName;
            private String loadingAddress;
            private String unloadAddress;
            /**
             * Count and praise number arrive as strings; parse them before comparing or adding.
             */
            private String transportCount;
            private String praiseNumber;
            private String loadingDate;
            private String loadingTime;
            /**
             * Name matches its JSON key as written; changing the spelling breaks the mapping the
             * same way.
             */
            private String unloadingData;
            private String unloadingTime;
            /**
             * Freight and price fields are strings, so any sum or comparison needs parsing and a
             * plan for null or non-numeric text.
             */
            private String freightHope;
            private String deliveryFreight;
            private String carTypeName;
            private String remarks;
            private String serviceRequire;
            private String shipperPhone;
            private String createrAvatar;
            private String loadingName;
            private String unloadName;
            private String transportationUnitPrice;
            private String unitPrice;
            /**
             * Coded values kept as raw ints; this class gives them no names, and an absent key
             * reads as 0.
             */
            private int waybillType;
            private int isLongOrder;
            private int transportationModeId;
            /**
             * Int, not boolean: Gson reads only true, false or a string into a boolean field, so
             * switching the type would make a numeric value fail to parse.
             */
            private int isShowPhone;
            private int isShowCompany;
            private int isShowName;
            /**
             * Weights are doubles, unlike the string prices; a missing weight reads 0.0, the same
             * as a real zero.
             */
            private double weightMin;
            private double weightMax;

            public String getId() {
                return id;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsUntis() {
                return goodsUntis;
            }

            public String getLineTitleLeft() {
                return lineTitleLeft;
            }

            public String getLineTitleRight() {
                return lineTitleRight;
            }

            public String getShipperName() {
                return shipperName;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getLoadingAddress() {
                return loadingAddress;
            }

            public String getUnloadAddress() {
                return unloadAddress;
            }

            public String getTransportCount() {
                return transportCount;
            }

            public String getPraiseNumber() {
                return praiseNumber;
            }

            public String getLoadingDate() {
                return loadingDate;
            }

            public String getLoadingTime() {
                return loadingTime;
            }

            public String getUnloadingData() {
                return unloadingData;
            }

            public String getUnloadingTime() {
                return unloadingTime;
            }

            public String getFreightHope() {
                return freightHope;
            }

            public String getDeliveryFreight() {
                return deliveryFreight;
            }

            public String getCarTypeName() {
                return carTypeName;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getServiceRequire() {
                return serviceRequire;
            }

            public String getShipperPhone() {
                return shipperPhone;
            }

            public String getCreaterAvatar() {
                return createrAvatar;
            }

            public String getLoadingName() {
                return loadingName;
            }

            public String getUnloadName() {
                return unloadName;
            }

            public String getTransportationUnitPrice() {
                return transportationUnitPrice;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public int getWaybillType() {
                return waybillType;
            }

            public int getIsLongOrder() {
                return isLongOrder;
            }

            public int getTransportationModeId() {
                return transportationModeId;
            }

            public int getIsShowPhone() {
                return isShowPhone;
            }

            public int getIsShowCompany() {
                return isShowCompany;
            }

            public int getIsShowName() {
                return isShowName;
            }

            public double getWeightMin() {
                return weightMin;
            }

            public double getWeightMax() {
                return weightMax;
            }
        }
    }
}
