/*
 * Starts the real program once per JVM and hands its main window to the GUI tests. frame() sets a
 * temporary application folder, runs the launcher, polls for the showing main window and dismisses
 * the licence dialog. On every call it also opens an untitled project if a test left none.
 * onEventThread and commands build on this. The static frame field is the shared state, guarded by
 * the synchronized frame method.
 */
package icons;

import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Assume;

/**
 * The program started through its own start (StartupLauncher), as a new user (an empty
 * application folder), once for all the tests of a JVM: the tests share its main window, which
 * none of them closes. Needs a display (xvfb-run); without one the asking test is skipped.
 */
final class StartedProgram {
	/**
	 * Null until the first start; a window that is no longer displayable counts as closed and
	 * causes a restart.
	 */
	private static MainFrame frame;

	private StartedProgram() {
	}

	/**
	 * The main window of the started program, started and waited for on first use (and again if
	 * it was closed), with a project open.
	 */
	static synchronized MainFrame frame() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		if (frame == null || !frame.isDisplayable()) {
			// A new temporary folder for each start, set before main runs, so the program sees an
			// empty application folder.
			System.setProperty("user.app.dir", Files.createTempDirectory("started-program").toString());
			StartupLauncher.main(new String[0]);
			final AtomicReference<MainFrame> found = new AtomicReference<MainFrame>();
			// Polls up to 300 times at 100 ms each, about 30 seconds, scanning the frames on the
			// event thread; the loop stops once a showing MainFrame is found.
			for (int i = 0; i < 300 && found.get() == null; i++) {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						for (Frame f : Frame.getFrames()) {
							if (f instanceof MainFrame && f.isShowing()) {
								found.set((MainFrame) f);
							}
						}
					}
				});
			}
			frame = found.get();
			// Fails the asking test when no main window showed within the wait.
			assertNotNull("main window shown", frame);
			closeLicenseDialog();
		}
		// as the start leaves it: a new, untitled project is open when a test before closed its project
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (AppState.getInstance().getProject() == null) {
					AppState.getInstance().connect(null, null);
				}
			}
		});
		return frame;
	}

	/** Runs the test on the event thread; what it throws is thrown here as an AssertionError. */
	static void onEventThread(final Runnable test) throws Exception {
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				try {
					test.run();
				} catch (Throwable t) {
					failure.set(t);
				}
			}
		});
		if (failure.get() != null) {
			// Wrapped, with the caught throwable as the cause, so the original failure and its
			// trace stay visible.
			throw new AssertionError(failure.get());
		}
	}

	/** The commands that the start registers (StartupCommands.register), on a new context over the main window. */
	static ProjectContext2 commands() throws Exception {
		final MainFrame main = frame();
		final ProjectContext2 context = new ProjectContext2();
		// Registration runs on the event thread into a new context on each call, so each caller
		// gets its own command set over the same window.
		SwingUtilities.invokeAndWait(() -> StartupCommands.register(context, main));
		return context;
	}

	/**
	 * Waits for the licence check of the start (see MainWindowHost.checkLicense) and, as a new user
	 * without a key does, closes the licence dialog it shows.
	 */
	private static void closeLicenseDialog() throws Exception {
		final AtomicReference<LicenseDialog> dialog = new AtomicReference<LicenseDialog>();
		// Polls up to 300 times at 100 ms while no dialog has been found and the licence state is
		// unspecified or inactive; an active licence ends the wait early, with no dialog to close.
		for (int i = 0; i < 300 && dialog.get() == null && (LicenseService.getState() == LicenseState.Unspecified || !LicenseService.isLicenseActive()); i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (java.awt.Window w : java.awt.Window.getWindows()) {
						if (w instanceof LicenseDialog && w.isShowing()) {
							dialog.set((LicenseDialog) w);
						}
					}
				}
			});
		}
		if (dialog.get() != null) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					// Disposed instead of answered, which leaves the program without a key, as for
					// a new user.
					dialog.get().dispose();
				}
			});
		}
	}
}
