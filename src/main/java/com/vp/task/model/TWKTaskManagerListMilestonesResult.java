/*
 * Wraps the list of task pools in a reply that also carries the inherited error fields.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer with the task pools (TWKMilestoneLookup).
 */
public class TWKTaskManagerListMilestonesResult extends TWKTaskManagerResult
{
	/**
	 * A raw List; its elements are cast by the caller and are not checked here.
	 */
	private List milestones;

	public List getMilestones()
	{
		return milestones;
	}

	public void setMilestones(List milestones)
	{
		this.milestones = milestones;
	}
}
