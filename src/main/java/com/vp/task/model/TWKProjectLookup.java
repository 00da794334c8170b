/*
 * Holds one project of the service as an int id and a name, both stored as given.
 */
package com.vp.task.model;

/**
 * A project of the task management service: id and name.
 */
public class TWKProjectLookup
{
	private int id;
	private String name;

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
}
