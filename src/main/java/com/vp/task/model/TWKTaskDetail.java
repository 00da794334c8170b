/*
 * Groups a task's TWKTask basic information with its TWKRepeativeSetting and a reminder value. The
 * nested objects are held by reference, so a change made through getBasicInfo also changes this
 * detail.
 */
package com.vp.task.model;

/**
 * All of one task: its basic information, repeat setting and reminder.
 */
public class TWKTaskDetail
{
	private TWKTask basicInfo;
	private TWKRepeativeSetting repeativeSetting;
	/**
	 * An int that stays 0 until set; no unit is fixed here.
	 */
	private int remindBefore;

	public TWKTask getBasicInfo()
	{
		return basicInfo;
	}

	public void setBasicInfo(TWKTask basicInfo)
	{
		this.basicInfo = basicInfo;
	}

	public TWKRepeativeSetting getRepeativeSetting()
	{
		return repeativeSetting;
	}

	public void setRepeativeSetting(TWKRepeativeSetting repeativeSetting)
	{
		this.repeativeSetting = repeativeSetting;
	}

	public int getRemindBefore()
	{
		return remindBefore;
	}

	public void setRemindBefore(int remindBefore)
	{
		this.remindBefore = remindBefore;
	}
}
