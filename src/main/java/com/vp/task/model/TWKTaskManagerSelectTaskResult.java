/*
 * Returns everything shown for one selected task: its TWKTaskDetail, then attachments, sub tasks
 * and history as raw lists. The same five values also appear in TWKTaskManagerRefreshResult, so
 * code that reads one of these replies usually needs the same handling for the other.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer to selecting a task: the task with its attachments, sub tasks and history.
 */
public class TWKTaskManagerSelectTaskResult extends TWKTaskManagerResult
{
	/**
	 * Holds the basic information, repeat setting and reminder, while the fields below add what is
	 * around the task.
	 */
	private TWKTaskDetail taskDetail;
	private List attachments;
	/**
	 * The full sub task count, boxed, which can be larger than subTasks.size() when only some of
	 * the sub tasks are sent.
	 */
	private Integer taskTotalSubTasks;
	private List subTasks;
	/**
	 * Raw lists, so callers cast each element; TWKLog entries are the likely kind, but nothing
	 * here enforces it.
	 */
	private List logs;

	public TWKTaskDetail getTaskDetail()
	{
		return taskDetail;
	}

	public void setTaskDetail(TWKTaskDetail taskDetail)
	{
		this.taskDetail = taskDetail;
	}

	public List getAttachments()
	{
		return attachments;
	}

	public void setAttachments(List attachments)
	{
		this.attachments = attachments;
	}

	public Integer getTaskTotalSubTasks()
	{
		return taskTotalSubTasks;
	}

	public void setTaskTotalSubTasks(Integer taskTotalSubTasks)
	{
		this.taskTotalSubTasks = taskTotalSubTasks;
	}

	public List getSubTasks()
	{
		return subTasks;
	}

	public void setSubTasks(List subTasks)
	{
		this.subTasks = subTasks;
	}

	public List getLogs()
	{
		return logs;
	}

	public void setLogs(List logs)
	{
		this.logs = logs;
	}
}
