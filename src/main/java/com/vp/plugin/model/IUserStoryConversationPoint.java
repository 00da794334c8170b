/*
 * A conversation point that nests further points through the same members as its conversation, so
 * the points form a tree.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a User Story Conversation Point.
 */
public interface IUserStoryConversationPoint extends IModelElement
{
	void addPoint(IUserStoryConversationPoint proxyObj);

	void removePoint(IUserStoryConversationPoint proxyObj);

	IUserStoryConversationPoint getPointByIndex(int index);

	void removePointByIndex(int index);

	int pointCount();

	Iterator pointIterator();

	IUserStoryConversationPoint[] toPointArray();
}
