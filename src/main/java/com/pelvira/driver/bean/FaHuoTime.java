/*
 * Reply with a code, a message and a plain string list.
 */
package com.pelvira.driver.bean;

import java.util.List;

public class FaHuoTime {
    public int code;
    public String message;
    public List<String> result;
}
