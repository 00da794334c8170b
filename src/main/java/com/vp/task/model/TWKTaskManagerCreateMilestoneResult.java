/*
 * Returns a task pool together with its id as text; the two travel in one reply beside the
 * inherited error fields.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer to creating (or reading) a task pool: the task pool and its id as text.
 */
public class TWKTaskManagerCreateMilestoneResult extends TWKTaskManagerResult
{
	private TWKMilestone milestone;
	/**
	 * Kept as a String, although ids elsewhere are ints, so callers convert it, and
	 * Integer.parseInt throws on text that is not a number.
	 */
	private String result;

	public TWKMilestone getMilestone()
	{
		return milestone;
	}

	public void setMilestone(TWKMilestone milestone)
	{
		this.milestone = milestone;
	}

	public String getResult()
	{
		return result;
	}

	public void setResult(String result)
	{
		this.result = result;
	}
}
