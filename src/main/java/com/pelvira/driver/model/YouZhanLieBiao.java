/*
 * Reply read by YouZhanLieBiaoPresenter: a search list of stations, each with name, address,
 * distance text, coordinates, pictures and guns carrying a name and two prices.
 */
package com.pelvira.driver.model;

import java.util.List;

public class YouZhanLieBiao {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public List<SearchListBean> searchList;

        public static class SearchListBean {
            public String stationName;
            public String address;
            public String distance;
            /**
             * Coordinates are doubles; a missing key reads as 0.0.
             */
            public double lat;
            public double lng;
            public List<String> pictures;
            public List<GunsBean> guns;

            public static class GunsBean {
                public String skuName;
                public double lvPrice;
                public double basePrice;
            }
        }
    }
}
