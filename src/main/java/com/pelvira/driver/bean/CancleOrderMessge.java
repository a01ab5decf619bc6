/*
 * Reply carrying a code, a message and a string list.
 */
package com.pelvira.driver.bean;

import java.util.List;

public class CancleOrderMessge {
    public int code;
    public String message;
    public List<String> result;
}
