/*
 * Carries in one reply every part of the client's view that a refresh can update: projects, the
 * profile, the inbox, members, tags, task pools, task lists, the open task pool, the open tag and
 * the open task. Every field is a reference type, so each can be null, and per the class doc a
 * null means that part did not change. The result also inherits errorMessage and missingServerHash
 * from TWKTaskManagerResult.
 */
package com.vp.task.model;

import java.util.List;

/**
 * The answer of the task management service: the answer to a refresh: everything that changed since the last one (null for what did not).
 */
public class TWKTaskManagerRefreshResult extends TWKTaskManagerResult
{
	/**
	 * Every list here is raw, so element types are not checked and callers cast each element.
	 */
	private List projects;
	/**
	 * Null unless the user's own member entry changed.
	 */
	private TWKMemberLookup profile;
	/**
	 * Boxed so that null, meaning unchanged, differs from 0, meaning no unread messages are left.
	 */
	private Integer inboxUnreadMessageCount;
	/**
	 * Inbox messages sent apart from the unread count; either can be null while the other is set.
	 */
	private List inboxMessages;
	private List members;
	private List tags;
	private List milestones;
	/**
	 * Three separate task lists: the project's, the task pool's and the user's own; each is null
	 * or set independently.
	 */
	private List projectTasks;
	private List milestoneTasks;
	/**
	 * The open task pool's properties, read by name through TWKProperty.getProperty; this one
	 * field and the two counts after it describe the same task pool.
	 */
	private TWKProperty milestoneProperty;
	/**
	 * Like the tag counts, null means the count did not change, while 0 means the pool now has no
	 * tasks of that kind; for example, closing the last open task gives 0 here.
	 */
	private Integer milestoneTotalNonClosedTasks;
	private Integer milestoneTotalClosedTasks;
	private List myTasks;
	/**
	 * The tag's tasks, property and two counts describe the open tag, in the same way the
	 * milestone fields describe the open task pool.
	 */
	private List tagTasks;
	private TWKProperty tagProperty;
	private Integer tagTotalActiveTasks;
	private Integer tagTotalClosedTasks;
	/**
	 * The open task's full detail; it and the four fields after it match the fields of
	 * TWKTaskManagerSelectTaskResult.
	 */
	private TWKTaskDetail task;
	/**
	 * The task and list hash pair for the state this refresh describes, held as a
	 * TWKClientRefreshHash.
	 */
	private TWKClientRefreshHash clientRefreshHash;
	private List attachments;
	/**
	 * Boxed like the other counts, so it can differ from subTasks.size() when only part of the sub
	 * tasks is sent.
	 */
	private Integer taskTotalSubTasks;
	private List subTasks;
	/**
	 * The open task's history entries, null when it has none new.
	 */
	private List logs;

	public List getProjects()
	{
		return projects;
	}

	public void setProjects(List projects)
	{
		this.projects = projects;
	}

	public TWKMemberLookup getProfile()
	{
		return profile;
	}

	public void setProfile(TWKMemberLookup profile)
	{
		this.profile = profile;
	}

	public Integer getInboxUnreadMessageCount()
	{
		return inboxUnreadMessageCount;
	}

	public void setInboxUnreadMessageCount(Integer inboxUnreadMessageCount)
	{
		this.inboxUnreadMessageCount = inboxUnreadMessageCount;
	}

	public List getInboxMessages()
	{
		return inboxMessages;
	}

	public void setInboxMessages(List inboxMessages)
	{
		this.inboxMessages = inboxMessages;
	}

	public List getMembers()
	{
		return members;
	}

	public void setMembers(List members)
	{
		this.members = members;
	}

	public List getTags()
	{
		return tags;
	}

	public void setTags(List tags)
	{
		this.tags = tags;
	}

	public List getMilestones()
	{
		return milestones;
	}

	public void setMilestones(List milestones)
	{
		this.milestones = milestones;
	}

	public List getProjectTasks()
	{
		return projectTasks;
	}

	public void setProjectTasks(List projectTasks)
	{
		this.projectTasks = projectTasks;
	}

	public List getMilestoneTasks()
	{
		return milestoneTasks;
	}

	public void setMilestoneTasks(List milestoneTasks)
	{
		this.milestoneTasks = milestoneTasks;
	}

	public TWKProperty getMilestoneProperty()
	{
		return milestoneProperty;
	}

	public void setMilestoneProperty(TWKProperty milestoneProperty)
	{
		this.milestoneProperty = milestoneProperty;
	}

	public Integer getMilestoneTotalNonClosedTasks()
	{
		return milestoneTotalNonClosedTasks;
	}

	public void setMilestoneTotalNonClosedTasks(Integer milestoneTotalNonClosedTasks)
	{
		this.milestoneTotalNonClosedTasks = milestoneTotalNonClosedTasks;
	}

	public Integer getMilestoneTotalClosedTasks()
	{
		return milestoneTotalClosedTasks;
	}

	public void setMilestoneTotalClosedTasks(Integer milestoneTotalClosedTasks)
	{
		this.milestoneTotalClosedTasks = milestoneTotalClosedTasks;
	}

	public List getMyTasks()
	{
		return myTasks;
	}

	public void setMyTasks(List myTasks)
	{
		this.myTasks = myTasks;
	}

	public List getTagTasks()
	{
		return tagTasks;
	}

	public void setTagTasks(List tagTasks)
	{
		this.tagTasks = tagTasks;
	}

	public TWKProperty getTagProperty()
	{
		return tagProperty;
	}

	public void setTagProperty(TWKProperty tagProperty)
	{
		this.tagProperty = tagProperty;
	}

	public Integer getTagTotalActiveTasks()
	{
		return tagTotalActiveTasks;
	}

	public void setTagTotalActiveTasks(Integer tagTotalActiveTasks)
	{
		this.tagTotalActiveTasks = tagTotalActiveTasks;
	}

	public Integer getTagTotalClosedTasks()
	{
		return tagTotalClosedTasks;
	}

	public void setTagTotalClosedTasks(Integer tagTotalClosedTasks)
	{
		this.tagTotalClosedTasks = tagTotalClosedTasks;
	}

	public TWKTaskDetail getTask()
	{
		return task;
	}

	public void setTask(TWKTaskDetail task)
	{
		this.task = task;
	}

	public TWKClientRefreshHash getClientRefreshHash()
	{
		return clientRefreshHash;
	}

	public void setClientRefreshHash(TWKClientRefreshHash clientRefreshHash)
	{
		this.clientRefreshHash = clientRefreshHash;
	}

	public List getAttachments()
	{
		return attachments;
	}

	public void setAttachments(List attachments)
	{
		this.attachments = attachments;
	}

	public Integer getTaskTotalSubTasks()
	{
		return taskTotalSubTasks;
	}

	public void setTaskTotalSubTasks(Integer taskTotalSubTasks)
	{
		this.taskTotalSubTasks = taskTotalSubTasks;
	}

	public List getSubTasks()
	{
		return subTasks;
	}

	public void setSubTasks(List subTasks)
	{
		this.subTasks = subTasks;
	}

	public List getLogs()
	{
		return logs;
	}

	public void setLogs(List logs)
	{
		this.logs = logs;
	}
}
