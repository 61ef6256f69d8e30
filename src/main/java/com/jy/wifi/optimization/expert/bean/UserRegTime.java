/*
 * Wraps one string, itemValue, which starts as "" so getItemValue() returns non-null unless
 * setItemValue(null) is called.
 */
package com.jy.wifi.optimization.expert.bean;

public final class UserRegTime {

    private String itemValue = "";

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
    }
}
