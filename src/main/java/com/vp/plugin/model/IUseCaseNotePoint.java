/*
 * A note point that holds further note points through the same members as IUseCaseNote, so points
 * can nest into a tree.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Use Case Note Point.
 */
public interface IUseCaseNotePoint extends IModelElement
{
	void addNotePoint(IUseCaseNotePoint proxyObj);

	void removeNotePoint(IUseCaseNotePoint proxyObj);

	IUseCaseNotePoint getNotePointByIndex(int index);

	void removeNotePointByIndex(int index);

	int notePointCount();

	Iterator notePointIterator();

	IUseCaseNotePoint[] toNotePointArray();
}
