/*
 * Adds no fields or methods to TenderLineBean; a distinct type only.
 */
package com.pelvira.driver.bean;

public class OfferedListBean extends TenderLineBean {
}
