/*
 * Holds a column's header text and fires a property change named text to registered listeners
 * whenever setText is called.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A column of a data table: the text of its header. Views listen to it to repaint the header
 * when the text changes (property "text").
 */
public class SeriesKey {
	/**
	 * The event source is this key, so a listener shared by several columns can tell which header
	 * changed.
	 */
	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
	private String text;

	public SeriesKey(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		String old = this.text;
		this.text = text;
		// PropertyChangeSupport sends no event when the old and new texts are equal and non-null,
		// so listeners repaint only on a real change; null to null still fires.
		listeners.firePropertyChange("text", old, text);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
