/*
 * Returns the task as the service stored it after the change, together with the log entries the
 * change added.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer to changing a task: the changed task and the history entries the change added.
 */
public class TWKTaskManagerUpdateTaskResult extends TWKTaskManagerResult
{
	/**
	 * The stored task, which can differ from the one sent, so callers should replace their copy
	 * with it.
	 */
	private TWKTask task;
	private TWKLog[] log;

	public TWKTask getTask()
	{
		return task;
	}

	public void setTask(TWKTask task)
	{
		this.task = task;
	}

	public TWKLog[] getLog()
	{
		return log;
	}

	public void setLog(TWKLog[] log)
	{
		this.log = log;
	}
}
