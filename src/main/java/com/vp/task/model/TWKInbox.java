/*
 * Bundles the inbox message array, kept by reference, with a flag; the older read messages
 * themselves arrive in TWKTaskManagerShowOldReadMessagesResult, not here.
 */
package com.vp.task.model;

/**
 * The user's task inbox: its messages, and whether older, read messages exist.
 */
public class TWKInbox
{
	private TWKInboxMessage[] messages;
	private boolean hasOldReadMessages;

	public TWKInboxMessage[] getMessages()
	{
		return messages;
	}

	public void setMessages(TWKInboxMessage[] messages)
	{
		this.messages = messages;
	}

	public boolean isHasOldReadMessages()
	{
		return hasOldReadMessages;
	}

	public void setHasOldReadMessages(boolean hasOldReadMessages)
	{
		this.hasOldReadMessages = hasOldReadMessages;
	}
}
