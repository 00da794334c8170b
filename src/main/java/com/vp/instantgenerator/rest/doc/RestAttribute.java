/*
 * An immutable holder for one documented attribute. All five values are set once in the
 * constructor and read back through the getters.
 */
package com.vp.instantgenerator.rest.doc;

/**
 * An attribute of a request or response object, as the documentation shows it. For an
 * association the value is the multiplicity suffix (e.g. "[]"), otherwise the default value.
 */
public class RestAttribute
{
	private final String name;
	private final String type;
	private final String value;
	private final boolean association;
	private final String documentation;

	/**
	 * No value is checked, so null arguments are stored and returned as given.
	 */
	public RestAttribute(String name, String type, String value, boolean association, String documentation)
	{
		this.name = name;
		this.type = type;
		this.value = value;
		this.association = association;
		this.documentation = documentation;
	}

	public String getName()
	{
		return name;
	}

	public String getType()
	{
		return type;
	}

	public String getValue()
	{
		return value;
	}

	public boolean isAssociation()
	{
		return association;
	}

	public String getDocumentation()
	{
		return documentation;
	}
}
