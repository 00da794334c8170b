/*
 * Typed view over ModelElementList for storyboard frames. Each method delegates to the untyped
 * base method, so ordering and storage follow the base list's rules.
 */
package icons;

import java.util.Iterator;

/**
 * The frames of a storyboard, in play order.
 */
public class FrameList extends ModelElementList {

	public FrameList() {
	}

	public FrameList(ListOwner source) {
		super(source);
	}

	/** Made while loading: the ids are resolved when the loaded data is complete (r_dataLoaded). */
	public FrameList(LoadSession session, Object[] ids, boolean composite, Object owner, String propertyName) {
		super(session, ids, composite, owner, propertyName);
	}

	public FrameList(LoadSession session, Object[] ids, Object owner, String propertyName) {
		super(session, ids, owner, propertyName);
	}

	/** Iterates the frames in order. */
	public Iterator getFrameIterator() {
		return metaModelElementIterator();
	}

	public StoryboardFrame getFrameAt(int index) {
		// Throws ClassCastException if the base list holds an element that is not a
		// StoryboardFrame.
		return (StoryboardFrame) getMetaModelElementAt(index);
	}

	public boolean addFrame(StoryboardFrame frame) {
		// The boolean result is whatever the base list's add reports.
		return addMetaModelElement(frame);
	}

	public boolean removeFrame(StoryboardFrame frame) {
		return removeMetaModelElement(frame);
	}
}
