/*
 * Gives state nodes two observable booleans, visibility and selection, plus an owner figure. The
 * setters fire a property change named by VISIBLE_KEY or SELECTED_KEY only when the value actually
 * flips, and listeners added through the methods at the end receive it. Saving writes both
 * booleans into a JsonObject. Copying derives the view from the owner figure and passes only
 * visibility to the target.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;

/**
 * Base of state nodes: a node drawn inside an owner figure, which may be shown or hidden and
 * selected. It saves and restores its visibility, makes the view of a copy from its owner
 * figure, and tells listeners when its state changes.
 */
public abstract class StateBase {
	/** The keys of the saved values. */
	public static final String VISIBLE_KEY = "visible", SELECTED_KEY = "selected";

	/**
	 * Events carry only the property name: old and new values are both null, which
	 * PropertyChangeSupport still delivers, since it suppresses only equal non-null values.
	 */
	private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private ClassFigure ownerElement;
	private boolean visible = true;
	private boolean selected;

	/** Whether the node has no child nodes of its own. */
	public boolean isLeaf() {
		// Always false here, so every state node counts as one that can hold child nodes.
		return false;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			stateChanged(VISIBLE_KEY);
		}
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		if (this.selected != selected) {
			this.selected = selected;
			stateChanged(SELECTED_KEY);
		}
	}

	/** The figure the node is drawn in, or null. */
	public ClassFigure getOwnerElement() {
		return ownerElement;
	}

	public void setOwnerElement(ClassFigure ownerElement) {
		this.ownerElement = ownerElement;
	}

	/** Whether the change may be applied to the node: the change is still editable and has a project. */
	public boolean checkAccess(TimeRange range, Project project) {
		// A null range or project gives false before isEditable is called, so callers need not
		// check either one.
		return range != null && project != null && range.isEditable();
	}

	/** The view of the node in a copy: a copy of its owner figure, or null without one. */
	protected ComponentState createView(CopyContext context, ModelRepository repository, boolean deep) {
		// The copy context, repository and deep flag are not used here; the view comes only from
		// the owner figure.
		return ownerElement == null ? null : ownerElement.copyView();
	}

	/** Gives the target view the node's visibility. */
	public void copyTo(ComponentState target) {
		// Targets that are not ClassFigure views are left unchanged, and selection is never
		// copied.
		if (target instanceof ClassFigure) {
			((ClassFigure) target).setVisible(visible);
		}
	}

	/** The node's values gathered into a new saved object. */
	protected JsonObject loadProperties(SaveContext saveContext) throws IOException {
		// The save context is not used. The values go into a fresh object with no writer, and a
		// SaveException is rethrown as an IOException carrying its message and cause.
		JsonObject json = new JsonObject();
		try {
			saveProperties(json, null);
		} catch (SaveException e) {
			throw new IOException(e.getMessage(), e);
		}
		return json;
	}

	/** Writes the node's values into the saved object of its figure. */
	protected void saveProperties(JsonObject json, PropertyWriter writer) throws IOException, SaveException {
		// A null object is refused with a SaveException rather than a NullPointerException; the
		// writer argument is not used.
		if (json == null) {
			throw new SaveException("No saved object to write the node's values into");
		}
		json.put(VISIBLE_KEY, Boolean.valueOf(visible), false);
		json.put(SELECTED_KEY, Boolean.valueOf(selected), false);
	}

	/** Tells listeners that the named part of the state changed. */
	public void stateChanged(String property) {
		changeSupport.firePropertyChange(property, null, null);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}
}
