/*
 * Holds one history entry of a task: its own id, the id of the member who made the change, a time
 * and the text.
 */
package com.vp.task.model;

/**
 * An entry of a task's history: who changed what and when.
 */
public class TWKLog
{
	/**
	 * The entry's own id, separate from memberId, which names who made the change.
	 */
	private int id;
	private int memberId;
	/**
	 * Kept as a raw long, not a date object, and stored exactly as given.
	 */
	private long time;
	private String text;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getMemberId()
	{
		return memberId;
	}

	public void setMemberId(int memberId)
	{
		this.memberId = memberId;
	}

	public long getTime()
	{
		return time;
	}

	public void setTime(long time)
	{
		this.time = time;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}
}
