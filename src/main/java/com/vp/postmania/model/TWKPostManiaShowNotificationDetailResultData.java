/*
 * Result object that adds one detail String to its base result type; the String stays null until
 * setDetail is called.
 */
package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to showing a notification: its detail text.
 */
public class TWKPostManiaShowNotificationDetailResultData extends TWKPostmaniaResultData
{
	private String detail;

	public String getDetail()
	{
		return detail;
	}

	public void setDetail(String detail)
	{
		this.detail = detail;
	}
}
