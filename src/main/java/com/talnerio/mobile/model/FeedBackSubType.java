/*
 * Serializable pair of a subtype id and its name, built empty or from both values at once.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;

public class FeedBackSubType implements Serializable {

    String fdbkSubTypeId;
    String subFdbkName;

    /**
     * No-argument form leaves both fields null until their setters run.
     */
    public FeedBackSubType() {
    }

    /**
     * Argument order is id then name; both are strings, so swapping them compiles without error.
     */
    public FeedBackSubType(String fdbkSubTypeId, String subFdbkName) {
        this.fdbkSubTypeId = fdbkSubTypeId;
        this.subFdbkName = subFdbkName;
    }

    public String getFdbkSubTypeId() {
        return fdbkSubTypeId;
    }

    public void setFdbkSubTypeId(String fdbkSubTypeId) {
        this.fdbkSubTypeId = fdbkSubTypeId;
    }

    public String getSubFdbkName() {
        return subFdbkName;
    }

    public void setSubFdbkName(String subFdbkName) {
        this.subFdbkName = subFdbkName;
    }
}
