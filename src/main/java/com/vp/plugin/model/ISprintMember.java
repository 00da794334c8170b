/*
 * Pairs one task member, set and read through setTasifierMember and getTasifierMember, with a list
 * of user stories that can be added, removed and read by index.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Sprint Member.
 */
public interface ISprintMember extends IModelElement
{
	void setTasifierMember(ITasifierMember member);

	ITasifierMember getTasifierMember();

	void addUserStory(IUserStory userStory);

	void removeUserStory(IUserStory userStory);

	IUserStory getUserStoryByIndex(int i);

	void removeUserStoryByIndex(int i);

	int userStoryCount();

	Iterator userStoryIterator();

	IUserStory[] toUserStoryArray();
}
