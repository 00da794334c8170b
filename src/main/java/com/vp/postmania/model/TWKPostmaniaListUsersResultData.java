/*
 * Holds the two user arrays of one list-users reply beside the inherited error message; both
 * setters keep the caller's array itself, so later writes to that array show through the getters.
 */
package com.vp.postmania.model;

/**
 * The answer of the teamwork messaging service to a request for the users a diagram is shared
 * with (authors), and the users known to the server (suggestions for sharing).
 */
public class TWKPostmaniaListUsersResultData extends TWKPostmaniaResultData
{
	private TWKAuthorLookup[] authors;
	private TWKPostManiaUser[] users;

	public TWKAuthorLookup[] getAuthors()
	{
		return authors;
	}

	public void setAuthors(TWKAuthorLookup[] authors)
	{
		this.authors = authors;
	}

	public TWKPostManiaUser[] getUsers()
	{
		return users;
	}

	public void setUsers(TWKPostManiaUser[] users)
	{
		this.users = users;
	}
}
