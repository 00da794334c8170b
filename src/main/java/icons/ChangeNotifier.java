/*
 * Wraps a PropertyChangeSupport whose event source is the notifier, and offers several names for
 * the same firing. fire, notifyChanged and fireChanged all send a "changed" event with a null old
 * value, so listeners hear every call, even a repeat of the same value. One shared instance serves
 * the application, and subclasses reuse the listener plumbing and the paired load/loadFrom and
 * save/saveTo hooks. It also builds wireframe-state images from export options that carry an
 * OverviewFilter.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;

/**
 * Tells its listeners about changes as property change events. The recent-item lists and import
 * histories are notifiers that are loaded from and saved to XML; getInstance is the application's
 * notifier for changes of the edited state ("changed" events).
 */
public class ChangeNotifier {
	/** The event name of fire, notifyChanged and fireChanged. */
	public static final String CHANGED = "changed";

	/**
	 * Made eagerly when the class loads, so getInstance never returns null.
	 */
	private static final ChangeNotifier instance = new ChangeNotifier();

	private final PropertyChangeSupport support = new PropertyChangeSupport(this);
	/**
	 * Set while one method of a load or save pair calls its partner, so the partner returns at
	 * once instead of calling back; without it the two methods would call each other endlessly
	 * when neither is overridden.
	 */
	private boolean delegating;

	public static ChangeNotifier getInstance() {
		return instance;
	}

	/**
	 * New image export options for a wireframe state, filtering the image to the state through an
	 * {@link OverviewFilter} (whose mode the caller sets). Null for a null state.
	 */
	public static ExportOptions getExportOptions(ComponentFactory2 state) {
		if (state == null) {
			return null;
		}
		ExportOptions options = new ExportOptions();
		options.diagramFilter = new OverviewFilter(state);
		return options;
	}

	/**
	 * An image of a wireframe state: its components drawn at actual size, cropped to them. Null
	 * for a null state or a state without diagram.
	 */
	public java.awt.Image renderComponent(ComponentFactory2 state) {
		DiagramElement3 diagram = state == null ? null : state.getDiagram();
		if (diagram == null) {
			return null;
		}
		// Each call builds fresh options, and no mode is set on their filter here.
		return diagram.getRenderer().render(getExportOptions(state));
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		support.addPropertyChangeListener(listener);
	}

	public void addPropertyChangeListener(String name, PropertyChangeListener listener) {
		support.addPropertyChangeListener(name, listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		support.removePropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(String name, PropertyChangeListener listener) {
		support.removePropertyChangeListener(name, listener);
	}

	protected void firePropertyChange(String name, Object oldValue, Object newValue) {
		support.firePropertyChange(name, oldValue, newValue);
	}

	protected void fireChange(String name, Object oldValue, Object newValue) {
		firePropertyChange(name, oldValue, newValue);
	}

	/** Fires an event of the given name whose new value is what changed. */
	public void fireChange(String name, Object changed) {
		firePropertyChange(name, null, changed);
	}

	/**
	 * Fires a "changed" event whose new value is what changed.
	 */
	public void fire(Object changed) {
		// With a null old value PropertyChangeSupport always fires; fireChanged passes null as the
		// new value as well and still fires.
		support.firePropertyChange(new PropertyChangeEvent(this, CHANGED, null, changed));
	}

	public void notifyChanged(Object changed) {
		fire(changed);
	}

	public void fireChanged() {
		fire(null);
	}

	/**
	 * Runs the task on the event thread after the events now pending.
	 */
	public void post(Runnable task) {
		SwingUtilities.invokeLater(task);
	}

	/**
	 * Reads the content from XML. Subclasses override load or loadFrom (the same step); this
	 * notifier itself keeps no content.
	 */
	public void load(XmlElement element) {
		// On the base class, load calls loadFrom, which sees the flag and returns, so nothing is
		// read; when a subclass overrides either method, a call to the other one reaches the
		// override.
		if (!delegating) {
			delegating = true;
			try {
				loadFrom(element);
			} finally {
				delegating = false;
			}
		}
	}

	public void loadFrom(XmlElement source) {
		if (!delegating) {
			delegating = true;
			try {
				load(source);
			} finally {
				delegating = false;
			}
		}
	}

	/**
	 * Writes the content to XML; subclasses override save or saveTo (the same step).
	 */
	public void save(XmlElement element) {
		if (!delegating) {
			delegating = true;
			try {
				saveTo(element);
			} finally {
				delegating = false;
			}
		}
	}

	public void saveTo(XmlElement destination) {
		if (!delegating) {
			delegating = true;
			try {
				save(destination);
			} finally {
				delegating = false;
			}
		}
	}
}
