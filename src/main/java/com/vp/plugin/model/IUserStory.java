/*
 * A user story with a description, an int status, task members, tags, one conversation,
 * confirmations, scenarios as step containers, a task pool id and name, references, and the
 * diagram ids and model addresses that refer to it. Tags, scenarios and references can be added
 * and removed; members and confirmations can only be read.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a User Story.
 */
public interface IUserStory extends IModelElement
{
	void setDescription(String str);

	String getDescription();

	int getStatus();

	ITasifierMember getMemberByIndex(int index);

	int memberCount();

	Iterator memberIterator();

	ITasifierMember[] toMemberArray();

	void addUserStoryTag(IUserStoryTag proxyObj);

	void removeUserStoryTag(IUserStoryTag proxyObj);

	IUserStoryTag getUserStoryTagByIndex(int index);

	void removeUserStoryTagByIndex(int index);

	int userStoryTagCount();

	Iterator userStoryTagIterator();

	IUserStoryTag[] toUserStoryTagArray();

	/**
	 * The conversation is a single object that is set and read as a whole, unlike the list-valued
	 * members.
	 */
	void setConversation(IUserStoryConversation proxyObj);

	IUserStoryConversation getConversation();

	IUserStoryConfirmation getConfirmationByIndex(int index);

	int confirmationCount();

	Iterator confirmationIterator();

	IUserStoryConfirmation[] toConfirmationArray();

	void addScenario(IStepContainer proxyObj);

	void removeScenario(IStepContainer proxyObj);

	IStepContainer getScenarioByIndex(int index);

	void removeScenarioByIndex(int index);

	int scenarioCount();

	Iterator scenarioIterator();

	IStepContainer[] toScenarioArray();

	/**
	 * The task pool is identified by an int id and a String name, which are set separately.
	 */
	void setTaskPoolId(int i);

	int getTaskPoolId();

	void setTaskPoolName(String str);

	String getTaskPoolName();

	void addReference(IReference proxyObj);

	void removeReference(IReference proxyObj);

	IReference getReferenceByIndex(int index);

	void removeReferenceByIndex(int index);

	int referenceCount();

	Iterator referenceIterator();

	IReference[] toReferenceArray();

	/**
	 * The referencing diagrams and models are replaced as whole String arrays rather than edited
	 * item by item.
	 */
	void setReferencedByDiagramIds(String[] values);

	String[] getReferencedByDiagramIds();

	void setReferencedByModelAddresses(String[] values);

	String[] getReferencedByModelAddresses();
}
