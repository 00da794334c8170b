/*
 * Holds the parts' settings array and tells listeners when setElements replaces it. A null array
 * is stored as an empty one, so getElements never returns null.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A composite of page settings, as a text label shows several pages of a figure: the settings of
 * each part, kept by reference (undo swaps the whole array). Listeners hear "elements".
 */
public class CompositeModel {
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private SettingsModel[] elements = new SettingsModel[0];

	/** The settings of the parts; the array held, not a copy. */
	public SettingsModel[] getElements() {
		return elements;
	}

	public void setElements(SettingsModel[] elements) {
		SettingsModel[] old = this.elements;
		this.elements = elements == null ? new SettingsModel[0] : elements;
		// PropertyChangeSupport fires only when the old and new values differ, and arrays compare
		// by identity. So setting the same array again, or changing an entry in place, notifies no
		// one.
		listeners.firePropertyChange("elements", old, this.elements);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
