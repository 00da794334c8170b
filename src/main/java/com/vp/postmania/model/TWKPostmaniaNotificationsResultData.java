/*
 * Holds one page of notifications beside the inherited error message, keeping the array as the
 * same reference it was given.
 */
package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a request for one page of notifications.
 */
public class TWKPostmaniaNotificationsResultData extends TWKPostmaniaResultData
{
	private TWKNotification[] notifications;

	public TWKNotification[] getNotifications()
	{
		return notifications;
	}

	public void setNotifications(TWKNotification[] notifications)
	{
		this.notifications = notifications;
	}
}
