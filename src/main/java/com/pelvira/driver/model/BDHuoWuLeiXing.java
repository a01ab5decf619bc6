/*
 * Reply of a code, a message and a list of strings.
 */
package com.pelvira.driver.model;

import java.util.List;

public class BDHuoWuLeiXing {
    public int code;
    public String message;
    public List<String> result;
}
