/*
 * Smoke test of the full start: it takes the shared main window from StartedProgram and checks on
 * the event thread that the ribbon shows with tasks, at least one frame is docked, and the status
 * bar and diagram desktop are showing.
 */
package icons;

import static org.junit.Assert.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Starts the program through its own start, as a new user (see StartedProgram), and finds its
 * main window showing the ribbon with its tasks, the docked panes and the diagram desktop. Needs
 * a display (xvfb-run).
 */
public class StartTest {
	@Test
	public void startShowsMainWindowWithRibbonAndPanes() throws Exception {
		final MainFrame frame = StartedProgram.frame();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertTrue("ribbon shown", frame.getRibbon().isShowing());
				assertTrue("ribbon has tasks", frame.getRibbon().getTaskCount() > 0);
				assertTrue("a pane is docked", !frame.getDockingManager().getAllFrameNames().isEmpty());
				assertTrue("status bar shown", frame.getStatusBar().isShowing());
				assertTrue("diagram desktop shown", Workbench.getInstance().getDesktop().getDesktopPane().isShowing());
			}
		});
	}
}
