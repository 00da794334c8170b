/*
 * Drives the ribbon commands registered on the started program's main window. Each command is
 * looked up by id in the shared ProjectContext2 and run, and the test then checks the effect on a
 * docking frame, the active diagram editor, a dialog or a shape's bounds. Commands that may open a
 * modal dialog are queued with invokeLater, so the test thread stays free to poll for the dialog
 * through awaitDialog. The other test classes reuse awaitDialog and find. All tests share one
 * program and one project, so each one creates its own diagram instead of relying on what earlier
 * tests left.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the ribbon's pane, zoom, project properties, undo, redo and open commands as the start
 * registers them (StartupCommands.register on the main window of the started program, see
 * StartedProgram). Needs a display (xvfb-run).
 */
public class RibbonCommandsTest {
	/**
	 * Set once before any test and shared by all of them; each test adds to the same program and
	 * project rather than resetting it.
	 */
	private static MainFrame frame;
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		frame = StartedProgram.frame();
		context = StartedProgram.commands();
	}

	/**
	 * The first component of the type in a showing dialog with the title (any when null), waited
	 * for up to the tenths of a second; null when none shows.
	 */
	static <T extends Component> T awaitDialog(final String title, final Class<T> type, int tenths) throws Exception {
		// Written on the event thread and read on the test thread, so the match is held in an
		// atomic reference.
		final AtomicReference<T> found = new AtomicReference<T>();
		// Polls every 100 ms until a match is found or the tenths run out; with 100 tenths it
		// waits up to about ten seconds before returning null.
		for (int i = 0; i < tenths && found.get() == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (Window w : Window.getWindows()) {
						// Once found is set, later dialogs are skipped. A dialog that holds no
						// component of the type leaves found null, and the polling goes on.
						if (w instanceof JDialog && w.isShowing() && found.get() == null && (title == null || title.equals(((JDialog) w).getTitle()))) {
							found.set(find((JDialog) w, type));
						}
					}
				}
			});
		}
		return found.get();
	}

	static <T extends Component> T find(Container container, Class<T> type) {
		for (Component c : container.getComponents()) {
			// Searches depth first: a component of the type is returned without looking inside it,
			// other containers are searched in child order, and a leaf that does not match gives
			// null.
			T inner = type.isInstance(c) ? type.cast(c) : c instanceof Container ? find((Container) c, type) : null;
			if (inner != null) {
				return inner;
			}
		}
		return null;
	}

	@Test
	public void paneCommandShowsThePropertyPane() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Hides the pane first, so that running the command shows up as a change from
				// hidden to shown.
				frame.getDockingManager().hideFrame("Property");
				assertTrue(frame.getDockingManager().getFrame("Property").isHidden());
				ActionHandler2 show = context.getAction("e104");
				assertTrue(show.isEnabled());
				show.execute();
				assertFalse(frame.getDockingManager().getFrame("Property").isHidden());
			}
		});
	}

	@Test
	public void zoomCommandsZoomTheActiveDiagram() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Zoomed", true, false);
				DiagramEditor editor = diagram.getEditor();
				// Traced steps: d13 takes 1.0 to 1.1, two runs of d14 give 0.9, and d15 brings it
				// back to 1.0; each zoom step is therefore 0.1.
				assertEquals(1.0, editor.getZoom(), 1e-9);
				assertTrue(context.getAction("d13").isEnabled());
				context.getAction("d13").execute();
				assertEquals(1.1, editor.getZoom(), 1e-9);
				context.getAction("d14").execute();
				context.getAction("d14").execute();
				assertEquals(0.9, editor.getZoom(), 1e-9);
				context.getAction("d15").execute();
				assertEquals(1.0, editor.getZoom(), 1e-9);
			}
		});
	}

	@Test
	public void zoomToRegionWaitsForTheRegionOnTheActiveDiagram() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Region", true, false);
				// The command is also read and written as a value; setting it to true must switch
				// the new diagram's editor into region zooming.
				ValueSource toggle = (ValueSource) context.getAction("d17");
				assertEquals(Boolean.FALSE, toggle.getValue());
				toggle.setValue(Boolean.TRUE);
				assertTrue(diagram.getEditor().isZoomingToRegion());
				assertEquals(Boolean.TRUE, toggle.getValue());
			}
		});
	}

	@Test
	public void projectPropertiesShowsTheOpenProject() throws Exception {
		// Uses invokeLater rather than invokeAndWait because a modal dialog would hold the
		// event-thread call until it closed, and the test thread must stay free to look for the
		// dialog.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				context.getAction("b19").execute();
			}
		});
		// The first text field found in the dialog is taken as the field that shows the project
		// name.
		final JTextField name = awaitDialog("Project Properties", JTextField.class, 100);
		assertNotNull("project properties shown", name);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The dialog is disposed before the comparison, so a failing assertion still
				// leaves no window open for later tests.
				SwingUtilities.getWindowAncestor(name).dispose();
				assertEquals(AppState.getInstance().getProject().getName(), name.getText());
			}
		});
	}

	@Test
	public void undoTakesBackADragAndRedoRedoesIt() throws Exception {
		// These atomic holders carry the shape and the canvas from the first event-thread block to
		// the second.
		final AtomicReference<ComponentState> view = new AtomicReference<ComponentState>();
		final AtomicReference<Component> canvas = new AtomicReference<Component>();
		final AtomicInteger refreshed = new AtomicInteger();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", "Dragged", true, false);
				ComponentState shape = diagram.createShape("Class", true);
				shape.setBounds(20, 20, 100, 60);
				diagram.addShape(shape);
				view.set(shape);
				canvas.set(diagram.getEditor().getComponent());
				// Counts the refreshes the undo command sends to its observers, to show that the
				// ribbon is told when an edit happens.
				context.getAction("c1").addObserver(new Refreshable() {
					public void refresh() {
						refreshed.incrementAndGet();
					}
				});
				// Building and adding the shape leaves nothing to undo yet, so the undo command
				// starts disabled.
				assertFalse(context.getAction("c1").isEnabled());
			}
		});
		// the user drags the shape (once the diagram is shown) 40 to the right and 30 down
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ComponentState shape = view.get();
				// Drops any refreshes caused by the setup, so the count reflects only the drag.
				refreshed.set(0);
				// The press at (50, 40) lies inside the shape's 20..120 by 20..80 bounds. The
				// release at the drag's end point completes one move, taking the corner from (20,
				// 20) to (60, 50).
				for (int[] step : new int[][] { { MouseEvent.MOUSE_PRESSED, 50, 40 }, { MouseEvent.MOUSE_DRAGGED, 90, 70 }, { MouseEvent.MOUSE_RELEASED, 90, 70 } }) {
					// dispatchEvent runs the canvas's own event processing at once on the event
					// thread, so the move is done before the assertion below.
					MouseEvent event = new MouseEvent(canvas.get(), step[0], System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, step[1], step[2], 1, false, MouseEvent.BUTTON1);
					canvas.get().dispatchEvent(event);
				}
				assertEquals(new Point(60, 50), shape.getBounds().getLocation());
				assertTrue("the ribbon hears of the edit", refreshed.get() > 0);
				assertTrue(context.getAction("c1").isEnabled());
				// One undo takes back the single drag, leaving nothing more to undo and enabling
				// redo.
				context.getAction("c1").execute();
				assertEquals(new Point(20, 20), shape.getBounds().getLocation());
				assertFalse(context.getAction("c1").isEnabled());
				assertTrue(context.getAction("c2").isEnabled());
				context.getAction("c2").execute();
				assertEquals(new Point(60, 50), shape.getBounds().getLocation());
			}
		});
	}

	@Test
	public void openAsksToSaveTheChangedProject() throws Exception {
		final Project project = AppState.getInstance().getProject();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Creating an element marks the project dirty, which is the condition for the save
				// question below.
				project.getModelRepository().createElement("Class", "Unsaved");
				assertTrue(project.isDirty());
			}
		});
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				context.getAction("b1").execute();
			}
		});
		// The option pane in any showing dialog is taken as the save question.
		final JOptionPane question = awaitDialog(null, JOptionPane.class, 100);
		assertNotNull("asked to save the changes", question);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				assertEquals("Save the changes to " + project.getName() + "?", question.getMessage());
				// Setting the value closes the option pane with Cancel, which must stop the open
				// before any file chooser appears.
				question.setValue(Integer.valueOf(JOptionPane.CANCEL_OPTION));
			}
		});
		// Waits only about one second for a chooser. If one does appear, it is cancelled before
		// the assertion fails, so no modal chooser is left blocking later tests.
		final JFileChooser chooser = awaitDialog(null, JFileChooser.class, 10);
		if (chooser != null) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					chooser.cancelSelection();
				}
			});
		}
		assertNull("cancelled: no project is chosen", chooser);
		// The same project object is still current after the cancelled open.
		assertSame(project, AppState.getInstance().getProject());
	}
}
