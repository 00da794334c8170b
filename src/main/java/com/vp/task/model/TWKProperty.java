/*
 * Keeps a task pool's or tag's properties in a HashMap that is created with the object and never
 * replaced, so calling setProperty again with a name overwrites the earlier value.
 */
package com.vp.task.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The properties of a task pool or tag as the task management service sends them: its id and
 * named text values (e.g. "name", "description", "status", "color").
 */
public class TWKProperty
{
	private int id;
	private final Map<String, String> properties = new HashMap<String, String>();

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	/** The value of the named property, or null. */
	public String getProperty(String name)
	{
		// Returns null both for a name never set and for one set to null, because HashMap.get
		// cannot tell these apart.
		return properties.get(name);
	}

	public void setProperty(String name, String value)
	{
		properties.put(name, value);
	}
}
