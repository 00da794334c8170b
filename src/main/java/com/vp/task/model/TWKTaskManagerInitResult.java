/*
 * Carries everything a task session starts from in one reply: the current project's id and name,
 * the organization name, the user's id, and five lists. Each value is stored as given and returned
 * by reference, so a caller that edits a returned list changes this result.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer to starting a task management session: the project, the user, and the tags, members, projects, saved searches and task pools.
 */
public class TWKTaskManagerInitResult extends TWKTaskManagerResult
{
	/**
	 * Id and name of the project the session opened, while projects lists every project available.
	 */
	private int projectId;
	private String projectName;
	private String orgName;
	/**
	 * The user's id, kept as an int that stays 0 until set.
	 */
	private int userInfoId;
	/**
	 * These five lists are raw, so their element types are not enforced here; a wrong element
	 * fails only when a caller casts it.
	 */
	private List tags;
	private List members;
	private List projects;
	private List favorites;
	private List milestones;

	public int getProjectId()
	{
		return projectId;
	}

	public void setProjectId(int projectId)
	{
		this.projectId = projectId;
	}

	public String getProjectName()
	{
		return projectName;
	}

	public void setProjectName(String projectName)
	{
		this.projectName = projectName;
	}

	public String getOrgName()
	{
		return orgName;
	}

	public void setOrgName(String orgName)
	{
		this.orgName = orgName;
	}

	public int getUserInfoId()
	{
		return userInfoId;
	}

	public void setUserInfoId(int userInfoId)
	{
		this.userInfoId = userInfoId;
	}

	public List getTags()
	{
		return tags;
	}

	public void setTags(List tags)
	{
		this.tags = tags;
	}

	public List getMembers()
	{
		return members;
	}

	public void setMembers(List members)
	{
		this.members = members;
	}

	public List getProjects()
	{
		return projects;
	}

	public void setProjects(List projects)
	{
		this.projects = projects;
	}

	public List getFavorites()
	{
		return favorites;
	}

	public void setFavorites(List favorites)
	{
		this.favorites = favorites;
	}

	public List getMilestones()
	{
		return milestones;
	}

	public void setMilestones(List milestones)
	{
		this.milestones = milestones;
	}
}
