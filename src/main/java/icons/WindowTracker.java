/*
 * Keeps a most-recently-activated list of the window manager's frames and passes each frame event
 * on to the registered callbacks. Activation moves a frame to the front and removal drops it.
 * Update and reset prune closed or unmanaged frames, and update also appends newly open ones. The
 * history list is guarded by the tracker's own lock. Callbacks are called outside that lock from a
 * copy-on-write list, so a callback may add listeners or read the history while no lock is held.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the window manager's frames: keeps them in the order they were last activated (most
 * recent first) and passes every event on to the registered callbacks.
 */
class WindowTracker {
	private final DiagramWindowManager manager;
	/**
	 * Copy-on-write lets the event methods iterate without locking while addListener runs at the
	 * same time; addIfAbsent keeps a callback from being registered twice, so it hears each event
	 * once.
	 */
	private final CopyOnWriteArrayList<WindowCallback> callbacks = new CopyOnWriteArrayList<WindowCallback>();
	/**
	 * Guarded by this; index 0 is the most recently activated frame.
	 */
	private final List<ProjectFrame> history = new ArrayList<ProjectFrame>();

	WindowTracker(DiagramWindowManager manager) {
		this.manager = manager;
	}

	void addListener(WindowCallback callback) {
		callbacks.addIfAbsent(callback);
	}

	/** The frames in the order they were last activated, most recent first. */
	synchronized ProjectFrame[] getHistory() {
		// Returns a copy, so callers can walk it after the lock is released.
		return history.toArray(new ProjectFrame[history.size()]);
	}

	/** Forgets the frames that are closed or no longer managed. */
	synchronized void reset() {
		// Each history frame is checked against the manager's current list by a linear contains
		// scan.
		List<ProjectFrame> managed = java.util.Arrays.asList(manager.getAllDiagrams());
		Iterator<ProjectFrame> frames = history.iterator();
		while (frames.hasNext()) {
			ProjectFrame frame = frames.next();
			if (frame.isClosed() || !managed.contains(frame)) {
				frames.remove();
			}
		}
	}

	/**
	 * Brings the history up to date with the frames open for the manager's project, as its view
	 * info lists them: frames closed since are forgotten, and open frames never activated yet follow
	 * the others. The frames of another project are left alone.
	 */
	synchronized void update(ProjectModel project, ProjectFrame[] open) {
		// A null project, or one that is not the manager's current project, leaves the history
		// unchanged.
		if (project == null || project != manager.application.getProject()) {
			return;
		}
		Iterator<ProjectFrame> frames = history.iterator();
		while (frames.hasNext()) {
			if (frames.next().isClosed()) {
				frames.remove();
			}
		}
		// New frames are appended in the order given, behind every frame already ranked by
		// activation; null entries are skipped.
		for (ProjectFrame frame : open) {
			if (frame != null && !frame.isClosed() && !history.contains(frame)) {
				history.add(frame);
			}
		}
	}

	void frameAdded(ProjectFrame frame) {
		for (WindowCallback callback : callbacks) {
			callback.frameAdded(frame);
		}
	}

	void frameRemoved(ProjectFrame frame) {
		// Only the history change is locked; the callbacks run after the lock is released.
		synchronized (this) {
			history.remove(frame);
		}
		for (WindowCallback callback : callbacks) {
			callback.frameRemoved(frame);
		}
	}

	void frameActivated(ProjectFrame frame) {
		synchronized (this) {
			// Removing first keeps each frame in the list once: with history [A, B, C], activating
			// C gives [C, A, B]; a frame not yet in the list is simply put in front.
			history.remove(frame);
			history.add(0, frame);
		}
		for (WindowCallback callback : callbacks) {
			callback.frameActivated(frame);
		}
	}

	void frameDeactivated(ProjectFrame frame) {
		for (WindowCallback callback : callbacks) {
			callback.frameDeactivated(frame);
		}
	}

	void frameShown(ProjectFrame frame) {
		for (WindowCallback callback : callbacks) {
			callback.frameShown(frame);
		}
	}

	void frameSelected(ProjectFrame frame) {
		for (WindowCallback callback : callbacks) {
			callback.frameSelected(frame);
		}
	}
}
