/*
 * Holds one task's list fields with getters and setters, plus a copy constructor that yields an
 * independent object. The reference fields are a String, boxed numbers and an int array; of these
 * only the array can change, so it is the only one the copy duplicates.
 */
package com.vp.task.model;

/**
 * A task of the task management service, as lists show it: subject, status, assignee, task pool (milestone) and parent task.
 */
public class TWKTask
{
	private int id;
	private String subject;
	private short status;
	/**
	 * Boxed so that it can be null, unlike milestoneId; unboxing a null from getAssignTo throws
	 * NullPointerException.
	 */
	private Integer assignTo;
	private int milestoneId;
	private String milestoneName;
	private boolean subTask;
	/**
	 * Can be null like assignTo; subTask is a separate flag, and nothing here keeps the two in
	 * step.
	 */
	private Integer parentTaskId;
	private int[] tags;
	/**
	 * A nullable Long; the copy constructor shares it, which is enough because Long objects cannot
	 * change.
	 */
	private Long dueDate;
	private short repeativeType;

	/**
	 * Leaves every field at its default: 0, false or null.
	 */
	public TWKTask()
	{
	}

	/** A copy of the task, to be changed without changing the original. */
	public TWKTask(TWKTask task)
	{
		// Throws NullPointerException when task is null; a field added to the class must also be
		// copied here, or copies quietly get its default.
		this.id = task.id;
		this.subject = task.subject;
		this.status = task.status;
		this.assignTo = task.assignTo;
		this.milestoneId = task.milestoneId;
		this.milestoneName = task.milestoneName;
		this.subTask = task.subTask;
		this.parentTaskId = task.parentTaskId;
		// Clones the array, so if the copy's tags[0] is set from 3 to 9, the original still holds
		// {3, 5}; a null array stays null.
		this.tags = task.tags == null ? null : task.tags.clone();
		this.dueDate = task.dueDate;
		this.repeativeType = task.repeativeType;
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getSubject()
	{
		return subject;
	}

	public void setSubject(String subject)
	{
		this.subject = subject;
	}

	public short getStatus()
	{
		return status;
	}

	public void setStatus(short status)
	{
		this.status = status;
	}

	public Integer getAssignTo()
	{
		return assignTo;
	}

	public void setAssignTo(Integer assignTo)
	{
		this.assignTo = assignTo;
	}

	public int getMilestoneId()
	{
		return milestoneId;
	}

	public void setMilestoneId(int milestoneId)
	{
		this.milestoneId = milestoneId;
	}

	public String getMilestoneName()
	{
		return milestoneName;
	}

	public void setMilestoneName(String milestoneName)
	{
		this.milestoneName = milestoneName;
	}

	public boolean isSubTask()
	{
		return subTask;
	}

	public void setSubTask(boolean subTask)
	{
		this.subTask = subTask;
	}

	public Integer getParentTaskId()
	{
		return parentTaskId;
	}

	public void setParentTaskId(Integer parentTaskId)
	{
		this.parentTaskId = parentTaskId;
	}

	public int[] getTags()
	{
		return tags;
	}

	public void setTags(int[] tags)
	{
		// Keeps the caller's array without cloning, unlike the copy constructor, so later writes
		// to it show in this task.
		this.tags = tags;
	}

	public Long getDueDate()
	{
		return dueDate;
	}

	public void setDueDate(Long dueDate)
	{
		this.dueDate = dueDate;
	}

	public short getRepeativeType()
	{
		return repeativeType;
	}

	public void setRepeativeType(short repeativeType)
	{
		this.repeativeType = repeativeType;
	}
}
