package icons;

import java.awt.Component;
import java.awt.Cursor;

/**
 * Runs a step of work while the parent shows the wait cursor; the cursor is put back even when
 * the work fails.
 */
public final class ProgressRunner {
	private ProgressRunner() {
	}

	public static void run(Component parent, Runnable work) {
		Cursor cursor = parent == null ? null : parent.getCursor();
		if (parent != null) {
			parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
		try {
			work.run();
		} finally {
			if (parent != null) {
				parent.setCursor(cursor);
			}
		}
	}
}
