/*
 * Reports the result of changing many tasks in one request; the assignee and task pool results
 * extend it without adding fields. The arrays are kept by reference, and each stays null until
 * set.
 */
package com.vp.task.model;

/**
 * The answer of the task management service to a change of many tasks at once: which tasks changed, their new order, and the tasks whose assignee, verifier or followers were lost by the change.
 */
public class TWKTaskManagerMassChangeResult extends TWKTaskManagerResult
{
	/**
	 * Ids of the tasks that did change; comparing them with the ids requested shows which ones did
	 * not.
	 */
	private int[] successTaskIds;
	/**
	 * The new order of tasks after the change, kept as ids exactly as sent.
	 */
	private int[] order;
	/**
	 * Full TWKTask objects, unlike the id arrays around it.
	 */
	private TWKTask[] subTasks;
	/**
	 * A raw Map whose key and value types are not declared, so callers cast both.
	 */
	private java.util.Map taskNames;
	/**
	 * These three arrays are independent, so one task id can appear in more than one of them;
	 * lossVeriferTaskIds keeps the spelling used in its getter and setter.
	 */
	private int[] lossAssigneeTaskIds;
	private int[] lossVeriferTaskIds;
	private int[] lossFollowerTaskIds;

	public int[] getSuccessTaskIds()
	{
		return successTaskIds;
	}

	public void setSuccessTaskIds(int[] successTaskIds)
	{
		this.successTaskIds = successTaskIds;
	}

	public int[] getOrder()
	{
		return order;
	}

	public void setOrder(int[] order)
	{
		this.order = order;
	}

	public TWKTask[] getSubTasks()
	{
		return subTasks;
	}

	public void setSubTasks(TWKTask[] subTasks)
	{
		this.subTasks = subTasks;
	}

	public java.util.Map getTaskNames()
	{
		return taskNames;
	}

	public void setTaskNames(java.util.Map taskNames)
	{
		this.taskNames = taskNames;
	}

	public int[] getLossAssigneeTaskIds()
	{
		return lossAssigneeTaskIds;
	}

	public void setLossAssigneeTaskIds(int[] lossAssigneeTaskIds)
	{
		this.lossAssigneeTaskIds = lossAssigneeTaskIds;
	}

	public int[] getLossVeriferTaskIds()
	{
		return lossVeriferTaskIds;
	}

	public void setLossVeriferTaskIds(int[] lossVeriferTaskIds)
	{
		this.lossVeriferTaskIds = lossVeriferTaskIds;
	}

	public int[] getLossFollowerTaskIds()
	{
		return lossFollowerTaskIds;
	}

	public void setLossFollowerTaskIds(int[] lossFollowerTaskIds)
	{
		this.lossFollowerTaskIds = lossFollowerTaskIds;
	}
}
