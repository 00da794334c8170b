/*
 * An immutable pair of a resource name and the name of its HTML file.
 */
package com.vp.instantgenerator.rest.doc;

/**
 * One page of the generated REST documentation: the resource name and its HTML file name, for the
 * index that every page lists.
 */
public class RestDocPage
{
	private final String name;
	private final String fileName;

	public RestDocPage(String name, String fileName)
	{
		this.name = name;
		this.fileName = fileName;
	}

	public String getName()
	{
		return name;
	}

	public String getFileName()
	{
		return fileName;
	}

	/** Same as {@link #getFileName()}. */
	public String getFilename()
	{
		return fileName;
	}
}
