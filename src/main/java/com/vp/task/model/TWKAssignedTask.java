/*
 * Extends TWKTask with one short value, so an assigned task can be passed anywhere a TWKTask is
 * expected.
 */
package com.vp.task.model;

/**
 * A task assigned to the user, with where it is scheduled in his own list.
 */
public class TWKAssignedTask extends TWKTask
{
	private short scheduleType;

	public short getScheduleType()
	{
		return scheduleType;
	}

	public void setScheduleType(short scheduleType)
	{
		this.scheduleType = scheduleType;
	}
}
