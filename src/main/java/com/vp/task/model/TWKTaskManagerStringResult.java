/*
 * Returns one text value for requests whose answer is a single string.
 */
package com.vp.task.model;

/**
 * The answer of the task management service: the answer with a text value.
 */
public class TWKTaskManagerStringResult extends TWKTaskManagerResult
{
	private String result;

	public String getResult()
	{
		return result;
	}

	public void setResult(String result)
	{
		this.result = result;
	}
}
