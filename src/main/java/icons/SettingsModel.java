/*
 * Bean holding page count, current page index and scale. Each setter stores the new value and then
 * notifies listeners through the shared PropertyChangeSupport.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The page settings of a figure: how many pages, which one is shown and at what scale. Listeners hear each change by the name of the value.
 */
public class SettingsModel {

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private int count;

	private int index;

	/**
	 * Starts at 1, while count and index start at 0.
	 */
	private float scale = 1f;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		int oldValue = this.count;
		this.count = count;
		// PropertyChangeSupport skips the event when the old and new values are equal, so setting
		// the same count twice notifies only once.
		listeners.firePropertyChange("count", oldValue, count);
	}

	public int getIndex() {
		return index;
	}

	/**
	 * No range check against count is made; any int is stored.
	 */
	public void setIndex(int index) {
		int oldValue = this.index;
		this.index = index;
		listeners.firePropertyChange("index", oldValue, index);
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		float oldValue = this.scale;
		this.scale = scale;
		// The float values are boxed, so listeners receive Float objects.
		listeners.firePropertyChange("scale", oldValue, scale);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
