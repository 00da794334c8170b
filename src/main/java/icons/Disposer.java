/*
 * Resources added while the session is active are queued under the object's own lock. dispose
 * turns the session off once, takes a snapshot of the queue and clears it, then releases the
 * snapshot after leaving the lock. A resource that is neither AutoCloseable nor Runnable is kept,
 * then dropped without effect.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing session of a view on a model element (a diagram, a use case, ...). It tells whether
 * the element may be changed now, and it keeps the resources of the view (listeners, caches) to
 * release them when the view goes: on dispose each AutoCloseable added is closed and each
 * Runnable run, in the order they were added. A disposed session is no longer active and allows
 * no changes.
 */
public class Disposer {
	private final Object element;
	private final List<Object> resources = new ArrayList<Object>();
	private boolean active = true;

	protected Disposer(Object element) {
		this.element = element;
	}

	public static Disposer create(Object element) {
		return new Disposer(element);
	}

	public static Disposer forElement(Object element) {
		return new Disposer(element);
	}

	/** Whether the element may be changed in the diagram now (see isAllowed). */
	public static Disposer check(Object diagram, Object element) {
		// Falls back to the diagram when the element is null.
		return new Disposer(element != null ? element : diagram);
	}

	public synchronized boolean isActive() {
		return active;
	}

	/** The session is active, nothing locks the model, and the element can be modified. */
	public boolean canEdit() {
		if (!isActive() || AppState.getInstance().isLocked() || AppContext.getInstance().isReadOnly()) {
			return false;
		}
		// Anything that is not a ModelElement2, null included, counts as modifiable once the
		// global checks pass.
		return !(element instanceof ModelElement2) || ((ModelElement2) element).canModify();
	}

	public boolean isAllowed() {
		return canEdit();
	}

	/** Keeps the resource to release on dispose; after dispose it is released at once. */
	public void add(Object resource) {
		// The check and the add share one lock with dispose, so a resource is either queued before
		// dispose takes its snapshot or released here, never lost.
		synchronized (this) {
			if (active) {
				resources.add(resource);
				return;
			}
		}
		release(resource);
	}

	/** Ends the session and releases its resources. */
	public void dispose() {
		Object[] toRelease;
		synchronized (this) {
			// A second dispose returns at once, so each resource is released only once.
			if (!active) {
				return;
			}
			active = false;
			toRelease = resources.toArray();
			resources.clear();
		}
		for (Object resource : toRelease) {
			release(resource);
		}
	}

	private static void release(Object resource) {
		try {
			if (resource instanceof AutoCloseable) {
				((AutoCloseable) resource).close();
			}
			else if (resource instanceof Runnable) {
				((Runnable) resource).run();
			}
		}
		catch (Exception e) {
			// A failing resource is logged, and the remaining resources are still released.
			ErrorLogger.logError(e);
		}
	}
}
