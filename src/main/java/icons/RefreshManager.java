/*
 * A singleton keeps the list of refreshers. refresh sets a pending flag under the instance lock
 * and posts one event-thread task. Further calls return at once until that task starts.
 */
package icons;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.SwingUtilities;

/**
 * Brings the views up to date (e.g. toolbars and menus after the active editor changed).
 * Views register a refresher; requests made in a burst are merged into one refresh, run on
 * the event thread.
 */
public final class RefreshManager {
	private static final RefreshManager INSTANCE = new RefreshManager();

	/**
	 * Copy-on-write, so refreshers can be added or removed, even by a running refresher, without
	 * disturbing the loop.
	 */
	private final List<Runnable> refreshers = new CopyOnWriteArrayList<Runnable>();
	private boolean pending;

	private RefreshManager() {
	}

	public static RefreshManager getInstance() {
		return INSTANCE;
	}

	public void addRefresher(Runnable refresher) {
		refreshers.add(refresher);
	}

	public void removeRefresher(Runnable refresher) {
		refreshers.remove(refresher);
	}

	/** Asks for a refresh; it runs once on the event thread, however often it was asked for. */
	public void refresh() {
		synchronized (this) {
			if (pending) {
				return;
			}
			pending = true;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				synchronized (RefreshManager.this) {
					// Cleared before the refreshers run, so a refresh requested by one of them
					// posts another pass instead of being lost.
					pending = false;
				}
				for (Runnable refresher : refreshers) {
					try {
						refresher.run();
					} catch (RuntimeException e) {
						ErrorLogger.log(e);
					}
				}
			}
		});
	}
}
