/*
 * Drives the running program's main window, which StartedProgram supplies once into the static
 * frame, so the AppState project and its dirty flag carry over between tests. Project changes run
 * on the event thread through invokeAndWait. Throwables caught there are stored and rethrown
 * afterwards as AssertionError. The closing test sends the close later and polls for the question,
 * because that modal dialog holds the event thread until it is answered.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks the started program's (see StartedProgram) main window closing and title: closing with
 * unsaved changes asks first (cancelling keeps the program), diagram edits are unsaved changes
 * of the project until it is saved, and the title shows the open project and its modified mark;
 * the main window's event dispatcher tells its listeners of the closing before the close has
 * finished. Needs a display (xvfb-run).
 */
public class ClosingTest {
	private static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = StartedProgram.frame();
	}

	@Test
	public void closingWithUnsavedChangesAsksAndCancelKeepsTheProgram() throws Exception {
		// Marks the project as modified, so closing has unsaved changes to ask about.
		SwingUtilities.invokeAndWait(() -> AppState.getInstance().getProject().modelChanged());
		SecurityManager before = System.getSecurityManager();
		// an exit of the program would end the test run: it fails the test instead
		System.setSecurityManager(new SecurityManager() {
			// All other permissions are allowed, so the previous manager can still be restored in
			// the finally block.
			public void checkPermission(Permission permission) {
			}

			public void checkExit(int status) {
				throw new SecurityException("the program exited");
			}
		});
		try {
			// Sent with invokeLater: the question is modal, so invokeAndWait would not return
			// until it was answered.
			SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
			JOptionPane question = null;
			// Polls up to 100 times at 100 ms, about 10 seconds, for a showing dialog whose
			// content pane starts with a JOptionPane.
			for (int i = 0; i < 100 && question == null; i++) {
				Thread.sleep(100);
				for (Window window : Window.getWindows()) {
					if (window instanceof JDialog && window.isShowing()
							&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
						question = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					}
				}
			}
			assertNotNull("closing asks about the unsaved changes", question);
			assertEquals(JOptionPane.YES_NO_CANCEL_OPTION, question.getOptionType());
			final JOptionPane answer = question;
			SwingUtilities.invokeAndWait(() -> answer.setValue(Integer.valueOf(JOptionPane.CANCEL_OPTION)));
			// The pause and the empty invokeAndWait let the cancel handling finish before the
			// window and the dirty flag are checked.
			Thread.sleep(500);
			SwingUtilities.invokeAndWait(() -> { });
			assertTrue("cancel keeps the main window", frame.isDisplayable() && frame.isShowing());
			assertTrue(AppState.getInstance().getProject().isDirty());
		} finally {
			// Restored in finally, so a failed assertion cannot leave exits blocked for later
			// tests.
			System.setSecurityManager(before);
		}
	}

	@Test
	public void diagramEditsAreUnsavedChangesUntilSaved() throws Exception {
		final File file = File.createTempFile("closing-test", ".vpp");
		// A throwable raised inside invokeAndWait would come back wrapped, so it is kept here and
		// rethrown once the call returns.
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				Project project = AppState.getInstance().getProject();
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
				project.getDiagramProject().openDiagram(diagram);
				// Each save clears the flag, so every later assertion sees only the newest edit:
				// adding, then moving by (30, 10), then renaming.
				project.save(file);
				assertFalse(project.isDirty());
				ComponentState shape = diagram.createShape("Class", true);
				shape.setBounds(20, 20, 100, 60);
				diagram.addShape(shape);
				assertTrue("adding a shape is a change", project.isDirty());
				project.save(file);
				assertTrue(diagram.getEditor().moveViews("Move", new ComponentState[] { shape }, 30, 10));
				assertTrue("moving a shape is a change", project.isDirty());
				project.save(file);
				assertFalse("saving clears the change", project.isDirty());
				diagram.setName("Orders");
				assertTrue("renaming the diagram is a change", project.isDirty());
			} catch (Throwable t) {
				failure.set(t);
			}
		});
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}

	@Test
	public void titleShowsTheOpenProjectAndItsModifiedMark() throws Exception {
		final AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				Project opened = new Project();
				opened.setName("Shop");
				AppState state = AppState.getInstance();
				state.changeConnection(true, false);
				state.connect(null, opened);
				// The title holds the project name followed by " - "; once a diagram is renamed, "
				// * " appears between them as the modified mark.
				assertTrue(frame.getTitle(), frame.getTitle().contains("Shop - "));
				opened.getDiagramProject().createDiagram("ClassDiagram").setName("Orders");
				assertTrue(frame.getTitle(), frame.getTitle().contains("Shop * - "));
			} catch (Throwable t) {
				failure.set(t);
			}
		});
		if (failure.get() != null) {
			throw new AssertionError(failure.get());
		}
	}

	@Test
	public void frameDispatcherTellsClosingBeforeCloseFinishedAndSurvivesAFailingListener() {
		final List<String> told = new ArrayList<String>();
		FrameEventListener failing = new FrameEventListener() {
			public void onFrameClosing(FrameEvent event) {
				throw new IllegalStateException("listener failure");
			}
		};
		FrameEventListener recording = new FrameEventListener() {
			public void onFrameClosing(FrameEvent event) {
				told.add("closing");
			}

			public void onCloseFinished(FrameEvent event) {
				told.add("finished");
			}
		};
		// The failing listener comes first and recording is added twice. The single
		// closing-then-finished pair shows four things: the exception does not stop later
		// listeners, a second add does not double the calls, closing comes before finished, and
		// the second fire no longer reaches recording.
		FrameEvent.Dispatcher dispatcher = new FrameEvent.Dispatcher();
		dispatcher.addListener(failing);
		dispatcher.addListener(recording);
		dispatcher.addListener(recording);
		dispatcher.fireApplicationClosing(null);
		dispatcher.removeListener(recording);
		dispatcher.fireApplicationClosing(null);
		assertEquals("[closing, finished]", told.toString());
	}
}
