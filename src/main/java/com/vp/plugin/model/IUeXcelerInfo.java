/*
 * Holds user stories, use case statements, user stories in property, sprints and user story tags.
 * Each is readable by index, count, raw iterator and array, and only the tags can also be added
 * and removed. The int getters at the end return a font size and presentation codes for links to
 * use cases, requirements, actors, business rules and images.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Ue Xceler Info.
 */
public interface IUeXcelerInfo extends IModelElement
{
	IUserStory getUserStoryByIndex(int index);

	int userStoryCount();

	Iterator userStoryIterator();

	IUserStory[] toUserStoryArray();

	/**
	 * User stories can also be looked up by name.
	 */
	IUserStory getUserStoryByName(String name);

	IUseCaseStatement getUseCaseStatementByIndex(int index);

	int useCaseStatementCount();

	Iterator useCaseStatementIterator();

	IUseCaseStatement[] toUseCaseStatementArray();

	IUserStory getUserStoryInPropertyByIndex(int index);

	int userStoryInPropertyCount();

	Iterator userStoryInPropertyIterator();

	IUserStory[] toUserStoryInPropertyArray();

	ISprint getSprintByIndex(int index);

	int sprintCount();

	Iterator sprintIterator();

	ISprint[] toSprintArray();

	void addUserStoryTag(IUserStoryTag userStoryTag);

	void removeUserStoryTag(IUserStoryTag userStoryTag);

	IUserStoryTag getUserStoryTagByIndex(int index);

	void removeUserStoryTagByIndex(int index);

	int userStoryTagCount();

	Iterator userStoryTagIterator();

	IUserStoryTag[] toUserStoryTagArray();

	/**
	 * The use case diagram is referred to by its String id.
	 */
	String getUseCaseDiagramId();

	int getFontSize();

	int getUseCaseLinkPresentation();

	int getRequirementLinkPresentation();

	int getActorLinkPresentation();

	int getBusinessRuleLinkPresentation();

	int getImageLinkPresentation();

	int getImageLinkLinesOnHeight();
}
