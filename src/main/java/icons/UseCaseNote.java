/*
 * Adapts a Note to the plug-in IUseCaseNote interface. Date, location and attendees pass straight
 * through to the note, and its point list is reached through getOrCreateNotePoints. Points are
 * unwrapped to their model element on add and remove, and are wrapped back on read. Count,
 * iteration and array reads pass false, so a note without a list stays without one.
 */
package icons;

import com.vp.plugin.model.IUseCaseNote;
import com.vp.plugin.model.IUseCaseNotePoint;

import java.util.Iterator;

/**
 * Plugin-facing view of a Note. Every call delegates to that element, and the plain setters
 * call checkWritable before they write.
 */
public class UseCaseNote extends MetaModelElementWrapper implements IUseCaseNote {
	/**
	 * Note that every call delegates to, set once by the constructor.
	 */
	protected final Note noteData;

	/**
	 * Throws ClassCastException unless the element is a Note.
	 */
	public UseCaseNote(ModelElement2 modelElement2) {
		this.noteData = (Note) modelElement2;
	}

	@Override
	public ModelElement2 getModelElement() {
		return this.noteData;
	}

	public void setNoteDate(String str) {
		checkWritable();
		this.noteData.setNoteDate(str);
	}

	public String getNoteDate() {
		return this.noteData.getNoteDate();
	}

	public void setLocation(String str) {
		checkWritable();
		this.noteData.setLocation(str);
	}

	public String getLocation() {
		return this.noteData.getLocation();
	}

	public void setAttendees(String str) {
		checkWritable();
		this.noteData.setAttendees(str);
	}

	public String getAttendees() {
		return this.noteData.getAttendees();
	}

	public void addNotePoint(IUseCaseNotePoint proxyObj) {
		// Passing true creates the list on first add. The cast throws ClassCastException for a
		// point not built on MetaModelElementWrapper.
		this.noteData.getOrCreateNotePoints(true).addMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public void removeNotePoint(com.vp.plugin.model.IUseCaseNotePoint proxyObj) {
		NotePointList list = this.noteData.getOrCreateNotePoints(false);
		if (list == null)
			return;
		list.removeMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public com.vp.plugin.model.IUseCaseNotePoint getNotePointByIndex(int index) {
		// Passes true, so looking up an index on a note with no list first creates an empty one.
		return (com.vp.plugin.model.IUseCaseNotePoint) wrap(this.noteData.getOrCreateNotePoints(true).getMetaModelElementAt(index));
	}

	public void removeNotePointByIndex(int index) {
		// Resolves the index to a wrapped point, then removes it by its model element through
		// removeNotePoint.
		removeNotePoint(getNotePointByIndex(index));
	}

	public int notePointCount() {
		ModelElementCollection list = this.noteData.getOrCreateNotePoints(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator notePointIterator() {
		ModelElementCollection list = this.noteData.getOrCreateNotePoints(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	public com.vp.plugin.model.IUseCaseNotePoint[] toNotePointArray() {
		ModelElementCollection list = this.noteData.getOrCreateNotePoints(false);
		// Returns null rather than an empty array when there is no list, so callers must check for
		// null.
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		com.vp.plugin.model.IUseCaseNotePoint[] proxiedObjs = new com.vp.plugin.model.IUseCaseNotePoint[length];
		// Wraps each element in list order, so three elements give a three-entry array with the
		// first element at index 0.
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IUseCaseNotePoint) wrap(modelElement2s[i]);
		return proxiedObjs;
	}
}
