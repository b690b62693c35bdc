/*
 * Plain, non-serializable pair of strings, a shopping value and a free talk time, with no parsing
 * or checks.
 */
package com.talnerio.mobile.model;

public class FreeTalkSlabDetails {
    /**
     * Both values stay null until set, and numbers held as text need parsing before use.
     */
    String shoppingValue;
    String freeTalkTime;

    public String getShoppingValue() {
        return shoppingValue;
    }

    public void setShoppingValue(String shoppingValue) {
        this.shoppingValue = shoppingValue;
    }

    public String getFreeTalkTime() {
        return freeTalkTime;
    }

    public void setFreeTalkTime(String freeTalkTime) {
        this.freeTalkTime = freeTalkTime;
    }
}
