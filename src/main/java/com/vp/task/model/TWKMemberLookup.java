/*
 * Holds one member of the project as an int id and a name, both stored as given.
 */
package com.vp.task.model;

/**
 * A member of the task management project: id and name.
 */
public class TWKMemberLookup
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
