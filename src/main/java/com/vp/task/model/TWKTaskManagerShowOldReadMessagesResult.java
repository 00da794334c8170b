/*
 * Returns the older, read inbox messages as a raw list, which callers cast element by element.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer with the older, read inbox messages (TWKInboxMessage).
 */
public class TWKTaskManagerShowOldReadMessagesResult extends TWKTaskManagerResult
{
	private List inboxMessages;

	public List getInboxMessages()
	{
		return inboxMessages;
	}

	public void setInboxMessages(List inboxMessages)
	{
		this.inboxMessages = inboxMessages;
	}
}
