/*
 * Reply to Api.BanBenHao: an integer version code and a version name.
 */
package com.pelvira.driver.model;

public class BanBenHao {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int versionCode;
        public String versionName;
    }
}
