package icons;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/**
 * Starts the program through its own start, as a new user (an empty application folder), and
 * finds its main window showing the ribbon with its tasks, the docked panes and the diagram
 * desktop. Needs a display
 * (xvfb-run).
 */
public class StartTest {
	@Test
	public void startShowsMainWindowWithRibbonAndPanes() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		System.setProperty("user.app.dir", Files.createTempDirectory("start-test").toString());
		StartupLauncher.main(new String[0]);
		final AtomicReference<MainFrame> found = new AtomicReference<MainFrame>();
		for (int i = 0; i < 300 && found.get() == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (Frame frame : Frame.getFrames()) {
						if (frame instanceof MainFrame && frame.isShowing()) {
							found.set((MainFrame) frame);
						}
					}
				}
			});
		}
		final MainFrame frame = found.get();
		assertNotNull("main window shown", frame);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertTrue("ribbon shown", frame.getRibbon().isShowing());
				assertTrue("ribbon has tasks", frame.getRibbon().getTaskCount() > 0);
				assertTrue("a pane is docked", !frame.getDockingManager().getAllFrameNames().isEmpty());
				assertTrue("status bar shown", frame.getStatusBar().isShowing());
				assertTrue("diagram desktop shown", Workbench.getInstance().getDesktop().getDesktopPane().isShowing());
				frame.dispose();
			}
		});
	}
}
