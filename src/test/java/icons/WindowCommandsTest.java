/*
 * Runs the pane, window and view commands by their ribbon ids against one started main frame and
 * checks the state each command leaves. Every check runs inside onEventThread, because the
 * commands touch Swing components and the application's shared state. shownBrowser finds the
 * project browser by scanning the frame's owned dialogs, which lets the browser test see whether a
 * command showed a new one. Each test undoes what it opened or switched: the browser panel is
 * hidden, the new window is disposed and full screen is switched off again.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The commands of the main window's panes, windows and views run from their ribbon ids in the
 * started program (StartedProgram): Project Browser shows the open project's browser beside the
 * window, Model Indicator switches the active diagram's indicators, New Window opens a diagram
 * window, Full Screen switches the main window to full screen and back. Needs a display
 * (xvfb-run).
 */
public class WindowCommandsTest {
	private static ProjectContext2 context;
	/**
	 * The main window whose owned dialogs and root pane the checks inspect.
	 */
	private static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = StartedProgram.frame();
		context = StartedProgram.commands();
	}

	/** The project browser showing in a panel window of the main window; null when none shows. */
	private static ProjectBrowser shownBrowser() {
		// Only showing dialogs count, so a hidden panel window left from earlier yields nothing;
		// the first one holding a browser is returned.
		for (Window w : frame.getOwnedWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				ProjectBrowser browser = RibbonCommandsTest.find((JDialog) w, ProjectBrowser.class);
				if (browser != null) {
					return browser;
				}
			}
		}
		return null;
	}

	@Test
	public void projectBrowserShowsTheOpenProjectBesideTheWindow() throws Exception {
		final AtomicReference<ProjectBrowser> first = new AtomicReference<ProjectBrowser>();
		onEventThread(() -> {
			AbstractCommand command = (AbstractCommand) context.getCommand("d23");
			assertTrue(command.isEnabled());
			command.execute();
			first.set(shownBrowser());
			assertNotNull("the browser is shown", first.get());
			// The browser's model must be the very project that is open now.
			assertSame(AppState.getInstance().getProject(), first.get().model);
			assertTrue(PanelManager.getInstance().getController().isPanelVisible(frame.getRootPane()));
		});
		// another project opened: the browser shown is one of that project
		final File file = new File(Files.createTempDirectory("browser-test").toFile(), "browsed.vpp");
		// Saved outside the event thread into a new temporary folder, so the open below reads a
		// real file.
		new Project().save(file);
		onEventThread(() -> {
			assertTrue(Application.getInstance().openProject(file.getPath()));
			((AbstractCommand) context.getCommand("d23")).execute();
			ProjectBrowser browser = shownBrowser();
			// Opening another project must make d23 show a new browser rather than reuse the first
			// one.
			assertNotSame(first.get(), browser);
			assertSame(AppState.getInstance().getProject(), browser.model);
			assertEquals(frame.getRootPane(), DiagramCommands.getActions().editor.browserPane);
			// Hidden again so the panel does not stay visible into other tests.
			PanelManager.getInstance().getController().setPanelVisible(frame.getRootPane(), false);
		});
	}

	@Test
	public void modelIndicatorSwitchesTheActiveDiagramsIndicators() throws Exception {
		onEventThread(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Indicated", true, false);
			StartupCommands.ToggleCommand toggle = (StartupCommands.ToggleCommand) context.getCommand("d22");
			assertTrue(toggle.isEnabled());
			assertFalse(diagram.isIndicatorSelected());
			// Each execute flips the indicator. After the first, the diagram, its editor's toolbar
			// and the toggle's value must all agree; the second turns it off again.
			toggle.execute();
			assertTrue(diagram.isIndicatorSelected());
			assertTrue(((DiagramToolBar) diagram.getEditor().getToolBar()).isIndicatorSelected());
			assertEquals(Boolean.TRUE, toggle.getValue());
			toggle.execute();
			assertFalse(diagram.isIndicatorSelected());
		});
	}

	@Test
	public void newWindowOpensADiagramWindow() throws Exception {
		onEventThread(() -> {
			int before = DesktopWindow.frames.size();
			AbstractCommand command = (AbstractCommand) context.getCommand("f12");
			assertTrue(command.isEnabled());
			command.execute();
			// The count is taken before the command runs, so the new window is the one appended at
			// index before.
			assertEquals(before + 1, DesktopWindow.frames.size());
			DesktopWindow window = (DesktopWindow) DesktopWindow.frames.get(before);
			assertTrue(window.isShowing());
			// Disposed so the extra window does not stay open.
			window.dispose();
		});
	}

	/** Full Screen ("d12", ToggleFullScreenAction) switches the main window to full screen and back. */
	@Test
	public void fullScreenToggleSwitchesTheWindow() throws Exception {
		onEventThread(() -> {
			ActionHandler2 toggle = context.getAction("d12");
			assertTrue(toggle.isEnabled());
			toggle.execute();
			assertTrue(AppContext2.getInstance().getSettings().isFullScreenState());
			// Executing the same action again must leave full screen off, so the toggle works in
			// both directions.
			toggle.execute();
			assertFalse(AppContext2.getInstance().getSettings().isFullScreenState());
		});
	}
}
