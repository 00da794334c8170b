/*
 * Mutable bean for one listed user. Its fields start as 0, null, null and false until their
 * setters run, and each getter returns the last value set.
 */
package com.vp.postmania.model;

/**
 * A user of the teamwork server as the messaging service lists him: id, name, e-mail and whether he has accepted the share.
 */
public class TWKAuthorLookup
{
	private int id;
	private String name;
	private String email;
	private boolean accepted;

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

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public void setAccepted(boolean accepted)
	{
		this.accepted = accepted;
	}
}
