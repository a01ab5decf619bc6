/*
 * Reply with a page of records, each an id, a transport number and loading and unloading names.
 */
package com.pelvira.driver.bean;

import java.util.List;

public class YunDan {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public List<Record> records;
    }

    public static class Record {
        public String id;
        public String transportationNumber;
        public String loadingName;
        public String unloadName;

        @Override
        public String toString() {
            // Gives two lines, e.g. the number, then loading → unloading; null fields print as
            // "null".
            return transportationNumber + "\n" + loadingName + " → " + unloadName;
        }
    }
}
