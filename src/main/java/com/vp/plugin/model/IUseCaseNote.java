/*
 * A note whose date, location and attendees are Strings, together with a list of note points
 * managed by add, remove, index, count, iterator and array.
 */
package com.vp.plugin.model;

import java.util.Iterator;

/**
 * Plug-in view of a Use Case Note.
 */
public interface IUseCaseNote extends IModelElement
{
	void setNoteDate(String str);

	String getNoteDate();

	void setLocation(String str);

	String getLocation();

	void setAttendees(String str);

	String getAttendees();

	void addNotePoint(IUseCaseNotePoint proxyObj);

	void removeNotePoint(IUseCaseNotePoint proxyObj);

	IUseCaseNotePoint getNotePointByIndex(int index);

	void removeNotePointByIndex(int index);

	int notePointCount();

	Iterator notePointIterator();

	IUseCaseNotePoint[] toNotePointArray();
}
