/*
 * One shared list of status bars, guarded by the instance's lock in every method.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the status bars of the open windows, so that a message can be shown in all of them.
 */
public final class StatusBarRegistry {
	private static final StatusBarRegistry INSTANCE = new StatusBarRegistry();

	private final List<StatusBar> statusBars = new ArrayList<StatusBar>();

	public static StatusBarRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized void register(StatusBar statusBar) {
		// A bar already held (by equals) is not added twice, so unregister's single remove takes
		// it out fully.
		if (!statusBars.contains(statusBar)) {
			statusBars.add(statusBar);
		}
	}

	public synchronized void unregister(StatusBar statusBar) {
		statusBars.remove(statusBar);
	}

	public synchronized StatusBar[] getStatusBars() {
		// Callers get a copy, so they can go through it without the lock while bars come and go.
		return statusBars.toArray(new StatusBar[statusBars.size()]);
	}
}
