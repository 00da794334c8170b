/*
 * Runs against the started program's main window, which frame() makes sure of before each test. A
 * diagram's frame is found by scanning the desktop's open frames for the one whose document is
 * that diagram. The saved-project test writes a project to a temporary file and opens it through
 * the application. It captures System.err meanwhile, because the failure it guards against shows
 * only as printed text.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The diagram frames of the started program's desktop (StartedProgram): the close button closes a
 * frame, a frame's title follows its diagram's name, and showing a diagram of a saved project reads
 * the project's records without an error. Needs a display (xvfb-run).
 */
public class DiagramFramesTest {

	@Test
	public void closeButtonClosesTheFrame() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				// other opens first, so once the frame of diagram closes, other is the one left to
				// become active.
				DiagramElement3 other = project.createDiagram("ClassDiagram", "Open", true, false);
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Closed", true, false);
				ProjectFrame frame = frameOf(diagram);
				assertNotNull(frame);
				// what the title bar's close button does
				frame.doDefaultCloseAction();
				assertEquals(null, frameOf(diagram));
				// the diagram left open becomes the active one
				assertSame(other.getEditor(), AppState.getInstance().getDiagramManager().getActiveEditor());
				// Reopening makes a new frame and puts the diagram's editor on screen.
				project.openDiagram(diagram);
				assertNotNull(frameOf(diagram));
				assertTrue("the reopened diagram's editor is the one shown", diagram.getEditor().isShowing());
			}
		});
	}

	@Test
	public void titleFollowsTheDiagramName() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				DiagramProject project = AppState.getInstance().getProject().getDiagramProject();
				DiagramElement3 diagram = project.createDiagram("ClassDiagram", "Orders", true, false);
				assertEquals("Orders", frameOf(diagram).getTitle());
				// Renaming the diagram is enough to update the frame's title.
				diagram.setName("Invoices");
				assertEquals("Invoices", frameOf(diagram).getTitle());
			}
		});
	}

	@Test
	public void savedProjectDiagramShowsWithoutStoreError() throws Exception {
		StartedProgram.frame();
		final File file = new File(Files.createTempDirectory("frames-test").toFile(), "saved.vpp");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		// System.err is swapped for a buffer with auto-flush, so everything printed lands there at
		// once. The finally block puts the old stream back even when an assertion fails.
		PrintStream old = System.err;
		System.setErr(new PrintStream(err, true));
		try {
			onEventThread(new Runnable() {
				public void run() {
					Project saved = new Project();
					saved.getDiagramProject().createDiagram("ClassDiagram").setName("Orders");
					saved.getModelRepository().createElement("Class", "Order");
					try {
						saved.save(file);
					}
					catch (Exception e) {
						// run cannot throw a checked exception, so a failed save becomes a test
						// failure.
						throw new AssertionError(e);
					}
					assertTrue(Application.getInstance().openProject(file.getPath()));
					Project project = AppState.getInstance().getProject();
					// Opening the first diagram reads the project's store, which is where the
					// error text would be printed.
					project.getDiagramProject().openDiagram(project.getDiagramProject().getDiagrams()[0]);
					boolean found = false;
					for (ElementRecord record : project.getDataStore().elements().getAll()) {
						// The |= keeps found true once any record is a Class named Order.
						found |= "Order".equals(record.getName()) && "Class".equals(record.getType());
					}
					assertTrue(found);
				}
			});
		}
		finally {
			System.setErr(old);
		}
		// The captured text is the failure message, so any error printed shows up in the report.
		assertFalse(err.toString(), err.toString().contains("is not a project store"));
	}

	/**
	 * Returns null when no open frame shows the diagram.
	 */
	private static ProjectFrame frameOf(DiagramElement3 diagram) {
		for (ProjectFrame frame : Workbench.getInstance().getDesktop().getOpenFrames(true)) {
			if (frame.getDocument() == diagram) {
				return frame;
			}
		}
		return null;
	}

}
