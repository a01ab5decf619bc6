package com.pelvira.driver.bean;

import java.util.List;

/** A page of bidding documents, their offer lines or offers. */
public class TenderLineBean {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public List<Record> records;
    }

    public static class Record {
        public String id;
        public String title;
        public String price;

        /**
         * Label with two spaces and a yuan sign; e.g. title A, price 300 gives "A  300元".
         */
        @Override
        public String toString() {
            return title + "  " + price + "元";
        }
    }
}
