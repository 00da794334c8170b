/*
 * Returns the tag the change used, together with the log entries written for it, next to the
 * inherited error and missing-hash fields.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer to tagging a task: the tag (new if it did not exist) and the history entries added.
 */
public class TWKTaskManagerAddTagResult extends TWKTaskManagerResult
{
	/**
	 * Typed as TWKTagLookup, not TWKTag, so it carries only the id, name and two colors.
	 */
	private TWKTagLookup newTag;
	private TWKLog[] log;

	public TWKTagLookup getNewTag()
	{
		return newTag;
	}

	public void setNewTag(TWKTagLookup newTag)
	{
		this.newTag = newTag;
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
