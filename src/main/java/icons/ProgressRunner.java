/*
 * Static helper that wraps work between BusyIndicator.show and hide. The finally block puts the
 * cursor back when the work throws, and the exception still reaches the caller.
 */
package icons;

import java.awt.Component;

/**
 * Runs a step of work while the program's windows show the wait cursor (BusyIndicator); the
 * cursor is put back even when the work fails.
 */
public final class ProgressRunner {
	private ProgressRunner() {
	}

	public static void run(Component parent, Runnable work) {
		BusyIndicator.show();
		try {
			work.run();
		} finally {
			BusyIndicator.hide();
		}
	}
}
