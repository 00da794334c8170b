/*
 * Mutable bean for a user identified by name and e-mail, both null until set.
 */
package com.vp.postmania.model;

/**
 * A user to share a diagram with: name and e-mail.
 */
public class TWKPostManiaUser
{
	private String name;
	private String email;

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}
}
