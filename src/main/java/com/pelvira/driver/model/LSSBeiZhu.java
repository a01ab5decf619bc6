/*
 * Reply to Api.QueryList: a code and a string list, read through getters; no message field.
 */
package com.pelvira.driver.model;

import java.util.List;

public class LSSBeiZhu {
    private int code;
    private List<String> result;

    public int getCode() {
        return code;
    }

    public List<String> getResult() {
        return result;
    }
}
