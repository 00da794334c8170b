/*
 * Adapts a NotePoint to the plug-in IUseCaseNotePoint interface and manages the child points held
 * under that point, in the same way UseCaseNote manages a note's top-level points. Child points
 * are unwrapped to model elements when added or removed and wrapped back when read. Only add and
 * index lookup create the child list.
 */
package icons;

import com.vp.plugin.model.IUseCaseNotePoint;

import java.util.Iterator;

/**
 * Wrapper over a NotePoint. Each point holds its own child points, so points can nest to any
 * depth under a note.
 */
public class UseCaseNotePoint extends MetaModelElementWrapper implements IUseCaseNotePoint {
	/**
	 * Point whose child list every method reads or changes.
	 */
	protected final NotePoint notePointData;

	/**
	 * Throws ClassCastException unless given a NotePoint.
	 */
	public UseCaseNotePoint(ModelElement2 modelElement2) {
		this.notePointData = (NotePoint) modelElement2;
	}

	@Override
	public ModelElement2 getModelElement() {
		return this.notePointData;
	}

	public void addNotePoint(IUseCaseNotePoint proxyObj) {
		// The receiver is evaluated before the argument, so the child list is created even if a
		// null argument then throws NullPointerException when getModelElement is called on it.
		this.notePointData.getOrCreateNotePoints(true).addMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public void removeNotePoint(IUseCaseNotePoint proxyObj) {
		// No list means nothing to remove, so the method returns without creating one.
		NotePointList list = this.notePointData.getOrCreateNotePoints(false);
		if (list == null)
			return;
		list.removeMetaModelElement(((MetaModelElementWrapper) proxyObj).getModelElement());
	}

	public IUseCaseNotePoint getNotePointByIndex(int index) {
		return (IUseCaseNotePoint) wrap(this.notePointData.getOrCreateNotePoints(true).getMetaModelElementAt(index));
	}

	public void removeNotePointByIndex(int index) {
		removeNotePoint(getNotePointByIndex(index));
	}

	public int notePointCount() {
		// Uses false so that counting never creates a list; a point with none reports 0.
		ModelElementCollection list = this.notePointData.getOrCreateNotePoints(false);
		if (list == null)
			return 0;
		return list.metaModelElementCount();
	}

	public Iterator notePointIterator() {
		ModelElementCollection list = this.notePointData.getOrCreateNotePoints(false);
		if (list == null)
			return EmptyIterator.INSTANCE;
		return new ModelElementIterator(list.metaModelElementIterator());
	}

	public IUseCaseNotePoint[] toNotePointArray() {
		ModelElementCollection list = this.notePointData.getOrCreateNotePoints(false);
		if (list == null)
			return null;
		ModelElement2[] modelElement2s = list.toMetaModelElementArray();
		if (modelElement2s == null)
			return null;
		int length = modelElement2s.length;
		IUseCaseNotePoint[] proxiedObjs = new IUseCaseNotePoint[length];
		for (int i = 0; i < length; ++i)
			proxiedObjs[i] = (IUseCaseNotePoint) wrap(modelElement2s[i]);
		return proxiedObjs;
	}
}
