/*
 * Serves as the base that every messaging reply type extends, so callers can read any reply's
 * error through this one type.
 */
package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a request; the error message is null when the request succeeded.
 */
public class TWKPostmaniaResultData
{
	private String errorMessage;

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}
}
