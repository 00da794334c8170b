package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Sprint Member.
 */
public interface ISprintMember extends IModelElement
{
	void setTasifierMember(ITasifierMember itasifiermember);

	ITasifierMember getTasifierMember();

	void addUserStory(IUserStory iuserstory);

	void removeUserStory(IUserStory iuserstory);

	IUserStory getUserStoryByIndex(int i);

	void removeUserStoryByIndex(int i);

	int userStoryCount();

	Iterator userStoryIterator();

	IUserStory[] toUserStoryArray();
}
