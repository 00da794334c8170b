/*
 * Mutable bean for a notification with an int id, a read flag and an action type.
 */
package com.vp.postmania.model;

/**
 * A notification of the teamwork messaging service: its id, what happened (action type), and whether the user has read it.
 */
public class TWKNotification
{
	private int id;
	/**
	 * The action type is a boxed Integer, so it stays null until set, and unboxing it while null
	 * throws NullPointerException.
	 */
	private Integer actionType;
	private boolean read;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public Integer getActionType()
	{
		return actionType;
	}

	public void setActionType(Integer actionType)
	{
		this.actionType = actionType;
	}

	public boolean isRead()
	{
		return read;
	}

	public void setRead(boolean read)
	{
		this.read = read;
	}
}
