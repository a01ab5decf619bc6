/*
 * Reply for one order's details, every field a string: loading and unloading names, goods, maximum
 * weight, freight hope, loading time, remarks and status.
 */
package com.pelvira.driver.bean;

public class OrderInfo {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public String loadingName;
        public String unloadName;
        public String goodsType;
        public String goodsName;
        public String weightMax;
        public String freightHope;
        public String loadingTime;
        public String remarks;
        public String statusName;
    }
}
