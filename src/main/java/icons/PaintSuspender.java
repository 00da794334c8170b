/*
 * Swaps Swing's repaint manager for a recording one while painting is suspended. suspend installs
 * it on the first call and counts the depth. resume counts down, and on the last call restores the
 * previous manager and repaints each recorded component once, on the event thread. Calls must be
 * paired, and an extra resume is ignored. The held list and depth are guarded by this object's
 * lock, which the recording manager also takes.
 */
package icons;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

/**
 * Holds back repaints while a canvas rebuilds many shapes at once. Suspensions nest; when the
 * last one is resumed, every component that asked for a repaint meanwhile is repainted once.
 */
public final class PaintSuspender {
	private static final PaintSuspender INSTANCE = new PaintSuspender();

	/**
	 * Components that asked for a repaint while painting was suspended, each listed once.
	 */
	private final List<JComponent> held = new ArrayList<JComponent>();
	/**
	 * The number of suspends not yet resumed; the manager is swapped only when it goes from 0 to 1
	 * and from 1 to 0.
	 */
	private int depth;
	private RepaintManager previous;

	private PaintSuspender() {
	}

	public static PaintSuspender getInstance() {
		return INSTANCE;
	}

	public synchronized boolean isSuspended() {
		return depth > 0;
	}

	public synchronized void suspend() {
		// Only the outermost suspend swaps the manager. For example, two suspends followed by one
		// resume leave the holding manager in place.
		if (depth++ == 0) {
			previous = RepaintManager.currentManager((JComponent) null);
			RepaintManager.setCurrentManager(new HoldingManager());
		}
	}

	public void resume() {
		final List<JComponent> toRepaint;
		synchronized (this) {
			// A resume at depth 0 returns without effect. Otherwise only the call that brings the
			// depth to 0 goes on.
			if (depth == 0 || --depth > 0) {
				return;
			}
			RepaintManager.setCurrentManager(previous);
			previous = null;
			// The list is copied and cleared under the lock, so repainting runs outside the lock,
			// on a list that new holds cannot change.
			toRepaint = new ArrayList<JComponent>(held);
			held.clear();
		}
		Runnable repaint = new Runnable() {
			public void run() {
				for (JComponent c : toRepaint) {
					c.repaint();
				}
			}
		};
		// Repaints run on the event thread: directly when already on it, else queued with
		// invokeLater.
		if (SwingUtilities.isEventDispatchThread()) {
			repaint.run();
		}
		else {
			SwingUtilities.invokeLater(repaint);
		}
	}

	/** Records the components to repaint instead of painting them. */
	private final class HoldingManager extends RepaintManager {
		@Override
		public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
			synchronized (PaintSuspender.this) {
				// The dirty rectangle itself is dropped; the whole component is repainted when
				// painting resumes.
				if (!held.contains(c)) {
					held.add(c);
				}
			}
		}

		@Override
		public void addInvalidComponent(JComponent invalidComponent) {
			// Invalid components are validated at once from their top-level window instead of
			// being queued, so layout stays current while paints are held. A component outside any
			// window is not validated.
			Container root = invalidComponent.getTopLevelAncestor();
			if (root != null) {
				root.validate();
			}
		}
	}
}
