/*
 * Returns the id of the stored attachment, an int that is 0 until set.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer to uploading an attachment: the id of the stored file.
 */
public class TWKTaskManagerUploadFileResult extends TWKTaskManagerResult
{
	private int attachmentId;

	public int getAttachmentId()
	{
		return attachmentId;
	}

	public void setAttachmentId(int attachmentId)
	{
		this.attachmentId = attachmentId;
	}
}
