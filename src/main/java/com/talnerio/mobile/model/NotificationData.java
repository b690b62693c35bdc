package com.talnerio.mobile.model;

/**
 * A received push notification as stored in tbl_notification.
 */
public class NotificationData {

	/**
	 * The id is kept as text like the message, so compare ids with equals.
	 */
	private String notificationID,notificationMessage;
	public String getNotificationID() {
		return notificationID;
	}
	public void setNotificationID(String notificationID) {
		this.notificationID = notificationID;
	}
	public String getNotificationMessage() {
		return notificationMessage;
	}
	public void setNotificationMessage(String notificationMessage) {
		this.notificationMessage = notificationMessage;
	}
}
