/*
 * Holds a saved search as plain values: an int id, a display name and the query text, stored and
 * returned as given, with no check for null or empty text.
 */
package com.vp.task.model;

/**
 * A saved search of the user: id, name and the query it runs.
 */
public class TWKFavoriteLookup
{
	private int id;
	private String name;
	private String query;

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

	public String getQuery()
	{
		return query;
	}

	public void setQuery(String query)
	{
		this.query = query;
	}
}
