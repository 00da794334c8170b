/*
 * Holds one inbox message as plain fields: two ids, a subject and two flags, each stored as given.
 */
package com.vp.task.model;

/**
 * A message in the user's task inbox: about which task, and whether he follows that task.
 */
public class TWKInboxMessage
{
	/**
	 * Identifies the message itself, while taskId names the task it is about, so use messageId to
	 * tell two messages apart.
	 */
	private int messageId;
	private int taskId;
	private String subject;
	/**
	 * Both flags are false until set; follow describes the user's relation to the task, not to
	 * this message.
	 */
	private boolean read;
	private boolean follow;

	public int getMessageId()
	{
		return messageId;
	}

	public void setMessageId(int messageId)
	{
		this.messageId = messageId;
	}

	public int getTaskId()
	{
		return taskId;
	}

	public void setTaskId(int taskId)
	{
		this.taskId = taskId;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public boolean isRead()
	{
		return read;
	}

	public void setRead(boolean read)
	{
		this.read = read;
	}

	public boolean isFollow()
	{
		return follow;
	}

	public void setFollow(boolean follow)
	{
		this.follow = follow;
	}
}
