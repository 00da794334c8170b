/*
 * Adapts the main frame to the ViewHost interface that LicenseManager2 calls back on. checkLicense
 * creates the manager with a host on the frame, keeps it in a static field and runs the check on a
 * daemon thread. Every callback that touches Swing is posted to the event thread with invokeLater,
 * so the check thread never paints directly. Closing first asks StartupCommands to save the open
 * project's changes.
 */
package icons;

import javax.swing.SwingUtilities;

/**
 * The main window as the view that hosts the licence manager (see LicenseManager2, made with it
 * at start by checkLicense): it owns the licence dialogs, tells whether the window was closed,
 * shows the licence check's progress in the status bar and asks to save the open project before
 * a restart.
 */
public class MainWindowHost implements ViewHost {
	private final MainFrame frame;

	/** The licence manager of the started program; null before the check. */
	private static LicenseManager2 manager;

	public MainWindowHost(MainFrame frame) {
		this.frame = frame;
	}

	/**
	 * Checks the licence of the program that shows in the window, on a thread of its own: the
	 * licence manager shows its dialogs on the event thread and, with no active licence, waits
	 * for the window to close (see LicenseExitHandler).
	 */
	public static LicenseManager2 checkLicense(final MainFrame frame) {
		final LicenseManager2 manager = new LicenseManager2(new MainWindowHost(frame));
		// Stored before the thread starts, so getLicenseManager returns the manager at once, even
		// while the check is still running; a second call replaces it.
		MainWindowHost.manager = manager;
		Thread thread = new Thread(new Runnable() {
			public void run() {
				manager.checkLicense(frame);
			}
		}, "License check");
		// A daemon thread does not keep the program alive if the check is still waiting when
		// everything else has ended.
		thread.setDaemon(true);
		thread.start();
		return manager;
	}

	/** The licence manager that the start made (see checkLicense); null before. */
	static LicenseManager2 getLicenseManager() {
		return manager;
	}

	/** Shows the status code in the status bar's headline; 0 clears it. */
	public void setStatus(final int statusCode) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (frame.getStatusBar() != null) {
					// Example: 0 clears the headline, while 3 shows the "License status {0}"
					// message formatted with 3.
					if (statusCode == 0) {
						frame.getStatusBar().clearHeadline();
					}
					else {
						frame.getStatusBar().showHeadline(Messages.getInstance().get("License status {0}", Integer.valueOf(statusCode)));
					}
				}
			}
		});
	}

	/** Saves the open project's changes where the user wants; false when the user cancels. */
	public boolean canSave() {
		return StartupCommands.saveChanges(frame);
	}

	/** The window may close once the open project's changes are saved or given up. */
	public boolean canClose() {
		return canSave();
	}

	public java.awt.Component getComponent() {
		return frame;
	}

	/**
	 * Whether the window was closed. Asked in a wait loop (LicenseExitHandler), it waits a tenth
	 * of a second off the event thread before answering that the window is still open.
	 */
	public boolean isClosed() {
		if (!frame.isDisplayable()) {
			return true;
		}
		// On the event thread it answers at once, because sleeping there would block the very
		// events that close the window.
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				Thread.sleep(100);
			}
			catch (InterruptedException e) {
				// Restoring the interrupt flag lets the waiting caller notice the interrupt; the
				// method still reports the window's current state.
				Thread.currentThread().interrupt();
			}
		}
		// Checked again after the pause, so a close that happened during the wait is reported at
		// once.
		return !frame.isDisplayable();
	}

	/** Lays out and draws the window again, e.g. after the licence changed. */
	public void refresh() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				frame.getRootPane().revalidate();
				frame.repaint();
			}
		});
	}

	/** Shows the licence check's progress in the status bar's headline until it is done. */
	public void setProgress(final int percent) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (frame.getStatusBar() != null) {
					// Any value of 100 or more clears the headline; 40 shows "Checking license...
					// 40%".
					if (percent >= 100) {
						frame.getStatusBar().clearHeadline();
					}
					else {
						frame.getStatusBar().showHeadline(Messages.getInstance().get("Checking license... {0}%", Integer.valueOf(percent)));
					}
				}
			}
		});
	}
}
