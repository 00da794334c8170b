/*
 * Returns the selected tag as a TWKTag next to the inherited error fields.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer to selecting a tag: the tag.
 */
public class TWKTaskManagerSelectTagResult extends TWKTaskManagerResult
{
	private TWKTag tag;

	public TWKTag getTag()
	{
		return tag;
	}

	public void setTag(TWKTag tag)
	{
		this.tag = tag;
	}
}
