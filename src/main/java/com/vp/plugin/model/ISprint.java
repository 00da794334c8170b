/*
 * A sprint with start and finish dates as Strings and a read-only view of its user stories and
 * task members. It also has editable sprint-member entries, each pairing a member with stories.
 * getState returns an int code.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Sprint.
 */
public interface ISprint extends IModelElement
{
	String getStartDate();

	String getFinishDate();

	IUserStory getUserStoryByIndex(int i);

	int userStoryCount();

	Iterator userStoryIterator();

	IUserStory[] toUserStoryArray();

	ITasifierMember getMemberByIndex(int i);

	int memberCount();

	Iterator memberIterator();

	ITasifierMember[] toMemberArray();

	void addSprintMember(ISprintMember sprintMember);

	void removeSprintMember(ISprintMember sprintMember);

	ISprintMember getSprintMemberByIndex(int i);

	void removeSprintMemberByIndex(int i);

	int sprintMemberCount();

	Iterator sprintMemberIterator();

	ISprintMember[] toSprintMemberArray();

	int getState();
}
