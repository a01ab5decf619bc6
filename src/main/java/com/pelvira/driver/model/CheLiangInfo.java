/*
 * Reply whose result holds a list of colour strings and a template URL.
 */
package com.pelvira.driver.model;

import java.util.List;

public class CheLiangInfo {
    public int code;
    public String message;
    public Result result;

    public static class Result {
        public List<String> colors;
        public String templateUrl;
    }
}
