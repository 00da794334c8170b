/*
 * Holds six chart measures as bean properties and tells registered listeners about each change
 * through one shared PropertyChangeSupport. Every setter saves the old value, stores the new one,
 * and then fires an event named after the field. PropertyChangeSupport skips the event when the
 * old and new values are equal and not null, so setting the same width twice notifies only once.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The measures of a chart figure: its values, width, height and depth, how many values it has
 * and how many it shows at most. Listeners hear each change by the name of the measure.
 */
public class MetricsModel {

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	/**
	 * Starts as an empty array, so getValues returns no values rather than null before the first
	 * setValues.
	 */
	private float[] values = new float[0];

	private float width;

	private float height;

	private float depth;

	/**
	 * count and limit are stored exactly as given; nothing here keeps count within limit or in
	 * line with the length of values.
	 */
	private int count;

	private int limit;

	public float[] getValues() {
		return values;
	}

	public void setValues(float[] values) {
		float[] oldValue = this.values;
		this.values = values;
		// Arrays compare by identity. A new array with the same numbers still fires, while
		// changing the stored array in place and passing it again fires nothing.
		listeners.firePropertyChange("values", oldValue, values);
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		float oldValue = this.width;
		this.width = width;
		listeners.firePropertyChange("width", oldValue, width);
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		float oldValue = this.height;
		this.height = height;
		listeners.firePropertyChange("height", oldValue, height);
	}

	public float getDepth() {
		return depth;
	}

	public void setDepth(float depth) {
		float oldValue = this.depth;
		this.depth = depth;
		listeners.firePropertyChange("depth", oldValue, depth);
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		int oldValue = this.count;
		this.count = count;
		listeners.firePropertyChange("count", oldValue, count);
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		int oldValue = this.limit;
		this.limit = limit;
		listeners.firePropertyChange("limit", oldValue, limit);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
