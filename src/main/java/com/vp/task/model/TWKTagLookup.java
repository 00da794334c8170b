/*
 * Holds a tag as lists show it; TWKTag extends it without adding fields, so both types carry the
 * same four values.
 */
package com.vp.task.model;

/**
 * A tag as lists show it: id, name and its background and text colors.
 */
public class TWKTagLookup
{
	private int id;
	private String name;
	/**
	 * Background color, paired with fgColor for the text color; both are kept as strings exactly
	 * as sent, with no format check.
	 */
	private String color;
	private String fgColor;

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

	public String getColor()
	{
		return color;
	}

	public void setColor(String color)
	{
		this.color = color;
	}

	public String getFgColor()
	{
		return fgColor;
	}

	public void setFgColor(String fgColor)
	{
		this.fgColor = fgColor;
	}
}
