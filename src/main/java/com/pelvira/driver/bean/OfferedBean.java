/*
 * Adds nothing to TenderLineBean; only the type name differs.
 */
package com.pelvira.driver.bean;

public class OfferedBean extends TenderLineBean {
}
