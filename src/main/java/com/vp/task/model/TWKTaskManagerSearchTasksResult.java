/*
 * Returns one page of search results with the full match count, next to the inherited error
 * fields.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer to a search: the tasks found (TWKTask) and how many there are in all.
 */
public class TWKTaskManagerSearchTasksResult extends TWKTaskManagerResult
{
	private List tasks;
	/**
	 * Counts every match, so it can exceed tasks.size(); for example, 20 tasks may come with a
	 * total of 135, and it is null when not sent.
	 */
	private Integer total;

	public List getTasks()
	{
		return tasks;
	}

	public void setTasks(List tasks)
	{
		this.tasks = tasks;
	}

	public Integer getTotal()
	{
		return total;
	}

	public void setTotal(Integer total)
	{
		this.total = total;
	}
}
