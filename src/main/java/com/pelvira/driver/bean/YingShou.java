/*
 * No code or message here: two string lists, a flag, a price and two ints.
 */
package com.pelvira.driver.bean;

import java.util.List;

public class YingShou {
    public List<String> type;
    public List<String> shouzhi;
    public boolean isAdd;
    public String price;
    public int typeAt, shouzhiAt;
}
