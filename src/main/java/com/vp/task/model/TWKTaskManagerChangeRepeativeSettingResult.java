/*
 * Returns the repeat setting as the service stored it, together with the log entries the change
 * wrote.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer to changing how a task repeats: the stored setting and the history entries added.
 */
public class TWKTaskManagerChangeRepeativeSettingResult extends TWKTaskManagerResult
{
	/**
	 * The stored setting, which can differ from the one sent, so callers should read back this
	 * value rather than keep their own.
	 */
	private TWKRepeativeSetting repeativeSetting;
	private TWKLog[] log;

	public TWKRepeativeSetting getRepeativeSetting()
	{
		return repeativeSetting;
	}

	public void setRepeativeSetting(TWKRepeativeSetting repeativeSetting)
	{
		this.repeativeSetting = repeativeSetting;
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
