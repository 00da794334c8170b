/*
 * Stores two doubles and announces each change through PropertyChangeSupport under the name
 * "value" or "secondary". Listeners are added and removed here, and each setter fires after
 * storing the new value.
 */
package icons;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A figure value and its secondary value (such as a range end). Listeners hear each change by the name of the value.
 */
public class ScalarModel {

	private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);

	private double value;

	private double secondary;

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		// The old value is read before assignment so the event carries both values.
		double oldValue = this.value;
		this.value = value;
		// PropertyChangeSupport skips the event when the boxed old and new values are equal, so
		// setting 2.0 over 2.0 notifies no one; 0.0 over -0.0 still fires because Double.equals
		// tells them apart.
		listeners.firePropertyChange("value", oldValue, value);
	}

	public double getSecondary() {
		return secondary;
	}

	public void setSecondary(double secondary) {
		double oldValue = this.secondary;
		this.secondary = secondary;
		// Same rule as setValue, reported under the name "secondary".
		listeners.firePropertyChange("secondary", oldValue, secondary);
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		listeners.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		listeners.removePropertyChangeListener(listener);
	}
}
