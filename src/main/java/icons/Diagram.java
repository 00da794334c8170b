/*
 * Base of a diagram as windows show it: subclasses supply identity, views, the modified state and
 * unloading, while this class keeps the description, the loading flag, the two overlay flags and a
 * lock made on demand. getProjectContext, getViews and getItems only forward to the abstract
 * methods, so a subclass overrides those alone.
 */
package icons;

import java.util.Arrays;
import java.util.List;

/**
 * A diagram as windows and views see it: identity, type, project, its views and its
 * modified/loading state. {@link DiagramElement3} is the implementation.
 */
public abstract class Diagram {
	/**
	 * Null until setDescription is called.
	 */
	private String description;
	private boolean loading;
	/**
	 * Made on demand by getLock(true) and given this diagram; nothing here resets it.
	 */
	private DiagramLock lock;
	private boolean overlayActive;
	/**
	 * The overlay starts visible but inactive.
	 */
	private boolean overlayVisible = true;

	public abstract String getId();

	public abstract String getName();

	public abstract String getTypeName();

	public abstract DiagramProject getDiagramProject();

	/** The project the diagram belongs to (same as {@link #getDiagramProject()}). */
	public DiagramProject getProjectContext() {
		return getDiagramProject();
	}

	/** Every view of the diagram, parents before their children. */
	public abstract ComponentState[] getComponentStates();

	public abstract void removeComponentState(ComponentState view);

	/** Same as {@link #getComponentStates()}. */
	public ComponentState[] getViews() {
		return getComponentStates();
	}

	/**
	 * Forgets what the diagram keeps from earlier reads of its views (the selection among them,
	 * what painting them has made), so it is worked out afresh.
	 */
	public abstract void clearCache();

	public abstract boolean isModified();

	public abstract void setModified(boolean modified);

	/** True while the diagram's views are being changed as a whole. */
	public abstract boolean isUpdating();

	/** The window part that shows the diagram, or null while it is shown nowhere. */
	public abstract FullScreenCapable getHost();

	public abstract void setProperty(String key, Object value);

	/** Drops what the diagram holds only for its windows (views' state, editor); it is read again when next opened. */
	public abstract void unload(String reason);

	/** Whether the overlay of the diagram's views is active (the views are read-only). */
	public boolean isOverlayActive() {
		return overlayActive;
	}

	public void setOverlayActive(boolean overlayActive) {
		this.overlayActive = overlayActive;
	}

	/** Whether the overlay of the diagram's views is shown. */
	public boolean isOverlayVisible() {
		return overlayVisible;
	}

	public void setOverlayVisible(boolean overlayVisible) {
		this.overlayVisible = overlayVisible;
	}

	/** The diagram's lock, or null while it has none. */
	public DiagramLock getLock() {
		return lock;
	}

	/** The diagram's lock; with create, one is made when the diagram has none. */
	public DiagramLock getLock(boolean create) {
		// getLock(false) answers the same as getLock(); only create makes a lock, and later calls
		// reuse it.
		if (lock == null && create) {
			lock = new DiagramLock(this);
		}
		return lock;
	}

	/** Same as {@link #getComponentStates()}, as a list. */
	public List<ComponentState> getItems() {
		// Arrays.asList gives a fixed-size list over the returned array, so add and remove throw
		// UnsupportedOperationException.
		return Arrays.asList(getComponentStates());
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** True while the diagram's content is being read. */
	public boolean isLoading() {
		return loading;
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}
}
