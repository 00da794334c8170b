/*
 * Holds everything one resource page needs. The constructor fixes the identity values. Headers,
 * examples, objects and images are filled afterwards through setters, and parameters through the
 * live list. Any property not yet set reads as null.
 */
package com.vp.instantgenerator.rest.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * A REST resource as its documentation page shows it: path, HTTP method, request and response
 * types, headers, examples, parameters (RestParameter) and the request/response objects with their
 * class diagram images.
 */
public class RestResource
{
	/**
	 * These seven final fields are set only in the constructor and cannot change afterwards.
	 */
	private final String name;
	private final String id;
	private final String path;
	private final String method;
	private final String requestType;
	private final String responseType;
	private final String fileName;
	/**
	 * The header texts stay null until their setters are called.
	 */
	private String requestHeader;
	private String responseHeader;
	/**
	 * Each example is kept in two forms, a single-line one and a formatted one, each with its own
	 * setter.
	 */
	private String singleLineRequestExample;
	private String formattedRequestExample;
	private String singleLineResponseExample;
	private String formattedResponseExample;
	/**
	 * These arrays are stored by reference and not copied, so later changes to an array passed in
	 * show through the getter.
	 */
	private RestClass[] requestObjects;
	private RestClass[] responseObjects;
	/**
	 * The request and response images are held as strings and are null until set.
	 */
	private String requestImage;
	private String responseImage;
	/**
	 * This list is final and created empty; callers add to the returned list instead of replacing
	 * it.
	 */
	private final List parameters = new ArrayList();

	/**
	 * No argument is checked, so null values pass through to the getters.
	 */
	public RestResource(String name, String id, String path, String method, String requestType, String responseType, String fileName)
	{
		this.name = name;
		this.id = id;
		this.path = path;
		this.method = method;
		this.requestType = requestType;
		this.responseType = responseType;
		this.fileName = fileName;
	}

	public String getName()
	{
		return name;
	}

	public String getId()
	{
		return id;
	}

	public String getPath()
	{
		return path;
	}

	public String getMethod()
	{
		return method;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public String getResponseType()
	{
		return responseType;
	}

	public String getFileName()
	{
		return fileName;
	}

	public String getRequestHeader()
	{
		return requestHeader;
	}

	public void setRequestHeader(String requestHeader)
	{
		this.requestHeader = requestHeader;
	}

	public String getResponseHeader()
	{
		return responseHeader;
	}

	public void setResponseHeader(String responseHeader)
	{
		this.responseHeader = responseHeader;
	}

	public String getSingleLineRequestExample()
	{
		return singleLineRequestExample;
	}

	public void setSingleLineRequestExample(String singleLineRequestExample)
	{
		this.singleLineRequestExample = singleLineRequestExample;
	}

	public String getFormattedRequestExample()
	{
		return formattedRequestExample;
	}

	public void setFormattedRequestExample(String formattedRequestExample)
	{
		this.formattedRequestExample = formattedRequestExample;
	}

	public String getSingleLineResponseExample()
	{
		return singleLineResponseExample;
	}

	public void setSingleLineResponseExample(String singleLineResponseExample)
	{
		this.singleLineResponseExample = singleLineResponseExample;
	}

	public String getFormattedResponseExample()
	{
		return formattedResponseExample;
	}

	public void setFormattedResponseExample(String formattedResponseExample)
	{
		this.formattedResponseExample = formattedResponseExample;
	}

	public RestClass[] getRequestObjects()
	{
		return requestObjects;
	}

	/**
	 * Replaces the whole array; passing null clears it.
	 */
	public void setRequestObjects(RestClass[] requestObjects)
	{
		this.requestObjects = requestObjects;
	}

	public RestClass[] getResponseObjects()
	{
		return responseObjects;
	}

	public void setResponseObjects(RestClass[] responseObjects)
	{
		this.responseObjects = responseObjects;
	}

	public String getRequestImage()
	{
		return requestImage;
	}

	public void setRequestImage(String requestImage)
	{
		this.requestImage = requestImage;
	}

	public String getResponseImage()
	{
		return responseImage;
	}

	public void setResponseImage(String responseImage)
	{
		this.responseImage = responseImage;
	}

	/** The parameters, in order; the list is live, so the generator adds to it. */
	public List getParameters()
	{
		return parameters;
	}
}
