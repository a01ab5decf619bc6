/*
 * Reply whose result is a list of items, each one text field.
 */
package com.pelvira.driver.model;

import java.util.List;

public class CheXing {
    public int code;
    public String message;
    public List<Item> result;

    public static class Item {
        public String itemText;
    }
}
