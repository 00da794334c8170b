/*
 * Returns a list of tasks as a raw list, so callers cast each element.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer with a list of tasks (TWKTask).
 */
public class TWKTaskManagerTasksResult extends TWKTaskManagerResult
{
	private List tasks;

	public List getTasks()
	{
		return tasks;
	}

	public void setTasks(List tasks)
	{
		this.tasks = tasks;
	}
}
