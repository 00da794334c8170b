/*
 * Holds a task pool as lists show it; TWKMilestone extends it without adding fields.
 */
package com.vp.task.model;

/**
 * A task pool (milestone) as lists show it: id, name and status.
 */
public class TWKMilestoneLookup
{
	private int id;
	private String name;
	/**
	 * A raw short; this class neither checks nor names its values.
	 */
	private short status;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public short getStatus()
	{
		return status;
	}

	public void setStatus(short status)
	{
		this.status = status;
	}
}
