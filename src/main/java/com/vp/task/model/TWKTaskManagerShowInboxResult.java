/*
 * Returns the inbox, meaning its messages and the old-messages flag, as one TWKInbox.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer to opening the inbox.
 */
public class TWKTaskManagerShowInboxResult extends TWKTaskManagerResult
{
	private TWKInbox inbox;

	public TWKInbox getInbox()
	{
		return inbox;
	}

	public void setInbox(TWKInbox inbox)
	{
		this.inbox = inbox;
	}
}
