/*
 * Holds the notifications a refresh returns beside the inherited error message; its shape matches
 * the notification page result, but it is a separate type.
 */
package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a refresh: the current notifications.
 */
public class TWKPostmaniaRefreshResultData extends TWKPostmaniaResultData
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
