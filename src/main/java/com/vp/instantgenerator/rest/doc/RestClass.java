/*
 * A named holder for a mutable list of attributes, filled after the object is constructed.
 */
package com.vp.instantgenerator.rest.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * A request or response object of a REST resource, with its attributes (RestAttribute), as the
 * documentation shows it.
 */
public class RestClass
{
	private final String name;
	/**
	 * A raw List that holds RestAttribute objects by convention; nothing checks the type of what
	 * is added.
	 */
	private final List attributes = new ArrayList();

	public RestClass(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	/** The attributes, in order; the list is live, so the generator adds to it. */
	public List getAttributes()
	{
		return attributes;
	}
}
