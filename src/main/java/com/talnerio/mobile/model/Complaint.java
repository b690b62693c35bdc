/*
 * Serializable record of one complaint: number, type and subtype ids, subject, a
 * ComplaintMessageDetails list, creation date, status and termination date, all strings except the
 * list.
 */
package com.talnerio.mobile.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Complaint implements Serializable{

    /**
     * Fields are package-private, so other classes in this package can read or write them
     * directly, bypassing the accessors.
     */
    String complainNo;
    String compTypeID;
    String ompSubTypeID;
    String subject;
    /**
     * Java serialization writes this list's elements too, so a Complaint only serializes if
     * ComplaintMessageDetails does; otherwise writeObject throws NotSerializableException.
     */
    ArrayList<ComplaintMessageDetails> msgDetail;
    String creationDate;
    String status;
    /**
     * Termination date is an independent string; nothing ties it to status or requires it to
     * follow creationDate.
     */
    String terminateDate;





    public String getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public String getTerminateDate() {
        return terminateDate;
    }

    public void setTerminateDate(String terminateDate) {
        this.terminateDate = terminateDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getComplainNo() {
        return complainNo;
    }

    public void setComplainNo(String complainNo) {
        this.complainNo = complainNo;
    }

    public String getCompTypeID() {
        return compTypeID;
    }

    public void setCompTypeID(String compTypeID) {
        this.compTypeID = compTypeID;
    }

    public String getOmpSubTypeID() {
        return ompSubTypeID;
    }

    public void setOmpSubTypeID(String ompSubTypeID) {
        this.ompSubTypeID = ompSubTypeID;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this Complaint, and
     * it is null if never set.
     */
    public ArrayList<ComplaintMessageDetails> getMsgDetail() {
        return msgDetail;
    }

    /**
     * Keeps the given list reference without copying, so the caller and this object share one
     * list.
     */
    public void setMsgDetail(ArrayList<ComplaintMessageDetails> msgDetail) {
        this.msgDetail = msgDetail;
    }
}
