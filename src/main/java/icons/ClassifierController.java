/*
 * Registers one listener on both the classifier and its parent, recomputes the shown name when
 * either changes, and republishes it to its own listeners. The controller does not record which
 * parent it listens to. When the element moves, the caller unlistens the old parent and listens to
 * the new one. dispose reaches only the parent the element has at that moment.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Presents a classifier element by its qualified name ("Parent::Name", nicknames preferred) and
 * keeps that name current while the element or its parent is renamed or the element moves.
 */
public class ClassifierController {

	/** Property fired when the shown name changes. */
	public static final String DISPLAY_NAME_PROPERTY = "displayName";

	private final ModelElement2 classifier;
	/**
	 * One instance serves both the classifier and its parent, so removing it undoes either
	 * registration.
	 */
	private final PropertyChangeListener changeListener = new ElementChangeListener(this);
	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	private String displayName;

	public ClassifierController(ModelElement2 classifier) {
		this.classifier = classifier;
		classifier.addPropertyChangeListener(changeListener);
		listenToParent(classifier.getParent());
		// Runs last so that displayName is already set when the constructor returns.
		updateName();
	}

	public ModelElement2 getClassifier() {
		return classifier;
	}

	public String getDisplayName() {
		return displayName;
	}

	/** Recomputes the shown name and fires {@link #DISPLAY_NAME_PROPERTY} when it changed. */
	public void updateName() {
		String old = displayName;
		String name = nameOf(classifier);
		ModelElement2 parent = classifier.getParent();
		// A parent whose name is null adds no prefix. Example: a parent with nickname "P" and an
		// element named "A" give "P::A".
		if (parent != null && nameOf(parent) != null) {
			name = nameOf(parent) + "::" + name;
		}
		displayName = name;
		// PropertyChangeSupport fires nothing when the old and new names are equal and non-null.
		support.firePropertyChange(DISPLAY_NAME_PROPERTY, old, name);
	}

	private static String nameOf(ModelElement2 element) {
		String nickname = element.getNickname();
		// An empty nickname counts as none, so the plain name is used.
		return nickname != null && nickname.length() > 0 ? nickname : element.getName();
	}

	/** Follows renames of the given (new) parent; null is ignored. */
	public void listenToParent(ModelElement2 parent) {
		if (parent != null) {
			parent.addPropertyChangeListener(changeListener);
		}
	}

	/** Stops following the given (former) parent; null is ignored. */
	public void unlistenParent(ModelElement2 parent) {
		if (parent != null) {
			parent.removePropertyChangeListener(changeListener);
		}
	}


	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	/** Stops following the classifier and its parent. */
	public void dispose() {
		unlistenParent(classifier.getParent());
		classifier.removePropertyChangeListener(changeListener);
	}
}
