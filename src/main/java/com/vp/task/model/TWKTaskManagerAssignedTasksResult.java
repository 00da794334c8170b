/*
 * Wraps the list of tasks assigned to a member in a reply that also carries the inherited error
 * fields.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer with the tasks (TWKAssignedTask) assigned to a member.
 */
public class TWKTaskManagerAssignedTasksResult extends TWKTaskManagerResult
{
	/**
	 * A raw List, so element types are not checked; a wrong element fails only when a caller casts
	 * it.
	 */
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
