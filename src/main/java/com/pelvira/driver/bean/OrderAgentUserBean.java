/*
 * Reply holding a page of people, each an id, real name and phone, plus a total count.
 */
package com.pelvira.driver.bean;

import java.util.List;

public class OrderAgentUserBean {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public List<Record> records;
        public int total;
    }

    public static class Record {
        public String id;
        public String realname;
        public String phone;

        @Override
        public String toString() {
            // Two lines, e.g. a name then its phone; a null field prints as "null".
            return realname + "\n" + phone;
        }
    }
}
