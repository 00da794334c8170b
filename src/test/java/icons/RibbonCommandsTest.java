package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the ribbon's pane, zoom and project properties commands as the start registers them
 * (StartupCommands.register on the main window of the started program). Needs a display
 * (xvfb-run).
 */
public class RibbonCommandsTest {
	private static MainFrame frame;
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		Assume.assumeFalse("needs a display", GraphicsEnvironment.isHeadless());
		System.setProperty("user.app.dir", Files.createTempDirectory("ribbon-test").toString());
		StartupLauncher.main(new String[0]);
		final AtomicReference<MainFrame> found = new AtomicReference<MainFrame>();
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
		assertNotNull("main window shown", frame);
		context = new ProjectContext2();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				StartupCommands.register(context, frame);
			}
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		if (frame != null) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					frame.dispose();
				}
			});
		}
	}

	@Test
	public void paneCommandShowsThePropertyPane() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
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
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				context.getAction("b19").execute();
			}
		});
		final AtomicReference<JDialog> dialog = new AtomicReference<JDialog>();
		for (int i = 0; i < 100 && dialog.get() == null; i++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing() && "Project Properties".equals(((JDialog) w).getTitle())) {
							dialog.set((JDialog) w);
						}
					}
				}
			});
		}
		assertNotNull("project properties shown", dialog.get());
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				dialog.get().dispose();
			}
		});
	}
}
