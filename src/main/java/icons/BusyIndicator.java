/*
 * A static counter shared by all threads counts open show calls. Only the step from 0 to 1 sets
 * the wait cursor, and only the step from 1 to 0, or clear, restores the default. Cursor changes
 * run on the event thread, either directly or queued to it.
 */
package icons;

import java.awt.Cursor;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Shows the wait cursor on the program's windows while work runs. Calls nest: the cursor comes
 * back after as many hide (stop) calls as there were show (start) calls, or at once on clear.
 */
public class BusyIndicator {
	private static int depth;

	private BusyIndicator() {
	}

	public static synchronized void show() {
		if (depth++ == 0) {
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public static synchronized void hide() {
		// An extra hide at depth 0 is ignored rather than driving the count negative.
		if (depth > 0 && --depth == 0) {
			setCursor(Cursor.getDefaultCursor());
		}
	}

	public static void start() {
		show();
	}

	public static void stop() {
		hide();
	}

	public static synchronized void clear() {
		depth = 0;
		setCursor(Cursor.getDefaultCursor());
	}

	private static void setCursor(final Cursor cursor) {
		Runnable apply = new Runnable() {
			@Override
			public void run() {
				// Only windows showing at this moment change; a window opened later keeps its own
				// cursor.
				for (Window window : Window.getWindows()) {
					if (window.isShowing()) {
						window.setCursor(cursor);
					}
				}
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			apply.run();
		}
		else {
			SwingUtilities.invokeLater(apply);
		}
	}
}
