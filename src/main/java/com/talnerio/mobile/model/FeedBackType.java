/*
 * Serializable feedback category holding id, app name, name, description and a FeedBackSubType
 * list, created empty or with id, name and subtypes.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FeedBackType implements Serializable{

    /**
     * Java serialization writes this list with the object; FeedBackSubType is Serializable, so the
     * whole tree can be written.
     */
    ArrayList<FeedBackSubType> feedbackSubType;
    String fdbkTypeId;
    String appName;
    String fdbkName;
    String description;

    public FeedBackType() {
    }

    /**
     * Sets only id, name and subtypes, in that order; appName and description stay null until
     * their setters run.
     */
    public FeedBackType(String fdbkTypeId, String fdbkName, ArrayList<FeedBackSubType> feedbackSubType) {
        this.fdbkTypeId = fdbkTypeId;
        this.fdbkName = fdbkName;
        // Stores the caller's list reference, so later changes to that list show up here.
        this.feedbackSubType = feedbackSubType;
    }

    public String getFdbkTypeId() {
        return fdbkTypeId;
    }

    public void setFdbkTypeId(String fdbkTypeId) {
        this.fdbkTypeId = fdbkTypeId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getFdbkName() {
        return fdbkName;
    }

    public void setFdbkName(String fdbkName) {
        this.fdbkName = fdbkName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored list itself, or null if none was ever set.
     */
    public ArrayList<FeedBackSubType> getFeedbackSubType() {
        return feedbackSubType;
    }

    public void setFeedbackSubType(ArrayList<FeedBackSubType> feedbackSubType) {
        this.feedbackSubType = feedbackSubType;
    }
}
