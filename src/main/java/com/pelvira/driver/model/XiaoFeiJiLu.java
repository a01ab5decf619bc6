/*
 * Reply to Api.XiaoFeiJiLu: a page of records, each a time, amount and station name kept as
 * strings.
 */
package com.pelvira.driver.model;

import java.util.List;

public class XiaoFeiJiLu {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String createTime;
            public String amount;
            public String stationName;

            @Override
            public String toString() {
                // E.g. station "S1", amount "50", time "T" gives "S1  50元  T".
                return stationName + "  " + amount + "元  " + createTime;
            }
        }
    }
}
