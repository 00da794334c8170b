/*
 * One shared instance (getInstance and getDefault return the same object) creates state editors
 * and copies an EditorStatus to and from an XmlElement child, one attribute per value.
 */
package icons;

import java.util.Iterator;

/**
 * The options the story editors (scenario and storyboard state editors) share, and the store of
 * their editor statuses: a status is written as a child element of a project's saved view state
 * (one attribute per value) and read back from it.
 */
public class EditorOptions {

	private static final EditorOptions INSTANCE = new EditorOptions();

	protected EditorOptions() {
	}

	public static EditorOptions getInstance() {
		return INSTANCE;
	}

	/** The options editors use when none are given: the shared ones. */
	public static EditorOptions getDefault() {
		return INSTANCE;
	}

	/** A new state editor for the storyboard with the given name. */
	public StateEditor createEditor(String title) {
		return new StateEditor(title);
	}

	/** Writes the status as the child of the parent with the given name. */
	public void save(EditorStatus status, XmlElement parent, String name) {
		// Each call adds a new child, so saving twice under one name leaves two children, and load
		// reads only the first of them.
		XmlElement element = parent.addChild(name);
		for (Iterator<String> it = status.names(); it.hasNext();) {
			String key = it.next();
			element.setAttribute(key, status.get(key));
		}
	}

	/** The status written by save under the name, or null when the parent has no such child. */
	public EditorStatus load(XmlElement parent, String name) {
		// Every attribute of the child is read back, including any that save did not write; names
		// map one to one, so a status saved with zoom=2 comes back with zoom=2.
		XmlElement element = parent.getChild(name, 0);
		if (element == null) {
			return null;
		}
		EditorStatus status = new EditorStatus();
		for (Iterator<String> it = element.attributeNames(); it.hasNext();) {
			String key = it.next();
			status.set(key, element.getAttribute(key));
		}
		return status;
	}

	/** Whether the story editors are read-only: they are while stories are (see StoryUtils.isReadOnly). */
	public boolean isReadOnly() {
		return StoryUtils.isReadOnly();
	}
}
