/*
 * Reply shaped as code, message and a list of strings.
 */
package com.pelvira.driver.bean;

import java.util.List;

public class HuoWuShuLiang {
    public int code;
    public String message;
    public List<String> result;
}
