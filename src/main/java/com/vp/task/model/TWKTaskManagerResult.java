/*
 * Serves as the base of every task service reply, holding the two values all replies share.
 */
package com.vp.task.model;

/**
 * The answer of the task management service to a request; the error message is null when it succeeded, and missingServerHash is set when the client must reload everything.
 */
public class TWKTaskManagerResult
{
	private String errorMessage;
	/**
	 * Boxed, so it is null when the service did not send it; test it with
	 * Boolean.TRUE.equals(...), because unboxing null throws NullPointerException.
	 */
	private Boolean missingServerHash;

	public String getErrorMessage()
	{
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage)
	{
		this.errorMessage = errorMessage;
	}

	public Boolean getMissingServerHash()
	{
		return missingServerHash;
	}

	public void setMissingServerHash(Boolean missingServerHash)
	{
		this.missingServerHash = missingServerHash;
	}
}
