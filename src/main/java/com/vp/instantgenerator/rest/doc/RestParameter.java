/*
 * An immutable holder for one documented parameter, set in the constructor and read through the
 * getters.
 */
package com.vp.instantgenerator.rest.doc;

/**
 * A parameter of a REST resource, as the documentation shows it.
 */
public class RestParameter
{
	private final String name;
	private final String type;
	private final String defaultValue;
	private final boolean required;
	private final String description;

	/**
	 * The default value and the description are stored as given and may be null; required is a
	 * plain flag.
	 */
	public RestParameter(String name, String type, String defaultValue, boolean required, String description)
	{
		this.name = name;
		this.type = type;
		this.defaultValue = defaultValue;
		this.required = required;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getType()
	{
		return type;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	public boolean isRequired()
	{
		return required;
	}

	public String getDescription()
	{
		return description;
	}
}
