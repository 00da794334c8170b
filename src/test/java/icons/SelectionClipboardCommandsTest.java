/*
 * Builds a fresh three-shape diagram for each test, runs selection or clipboard command ids
 * against it on the event thread, then inspects the active diagram's selection or the system
 * clipboard. The helper run puts the diagram name on the clipboard before the commands run. A
 * command that puts nothing there leaves that text behind, which is how the XML test shows the
 * refused copy did nothing. Selections are compared as sets, because their order is not part of
 * what is checked.
 */
package icons;

import static icons.StartedProgram.onEventThread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The selection commands (Select All, Select All of Same Type, Select Inverse) and the copies of
 * the active diagram to the system clipboard (as a JPG, EMF or PDF image, as XML) run from their
 * ribbon ids as the start registers them, on a diagram opened in the started program
 * (StartedProgram). Needs a display (xvfb-run).
 */
public class SelectionClipboardCommandsTest {
	private static ProjectContext2 context;

	@BeforeClass
	public static void start() throws Exception {
		context = StartedProgram.commands();
	}

	/**
	 * Opens a new diagram of the name with three shapes (the last one of type Note when noted),
	 * selects the first, puts the name on the clipboard and runs the commands of the ids; returns
	 * the shapes.
	 */
	private static ComponentState[] run(final String name, final boolean noted, final String... ids) throws Exception {
		final ComponentState[] shapes = new ComponentState[3];
		onEventThread(() -> {
			DiagramElement3 diagram = AppState.getInstance().getProject().getDiagramProject().createDiagram("ClassDiagram", name, true, false);
			for (int i = 0; i < 3; i++) {
				// The shapes step 80 to the right and 90 down, giving origins (40, 10), (120, 100)
				// and (200, 190).
				shapes[i] = DiagramCommandsTest.shape(diagram, 40 + 80 * i, 10 + 90 * i);
			}
			// Only the third shape can differ in type, which gives the same-type test exactly one
			// shape to leave out.
			shapes[2].setShapeType(noted ? "Note" : "Class");
			// Selecting shapes[0] gives the inverse and same-type commands a known starting
			// selection.
			diagram.getSelection().select(shapes[0]);
			clipboard().setContents(new StringSelection(name), null);
			// The ids run in order, in the same event-thread block as the setup, so each one acts
			// on the diagram just created.
			for (String id : ids) {
				((AbstractCommand) context.getCommand(id)).execute();
			}
		});
		return shapes;
	}

	/** The active diagram's selection, in any order. */
	private static HashSet<ComponentState> selected() {
		return new HashSet<ComponentState>(Arrays.asList(AppState.getInstance().getProject().getDiagramProject().getCurrentDiagram().getSelection().getSelection()));
	}

	private static HashSet<ComponentState> setOf(ComponentState... shapes) {
		return new HashSet<ComponentState>(Arrays.asList(shapes));
	}

	@Test
	public void selectInverseAndSelectAll() throws Exception {
		// With only shapes[0] selected, the inverse selection is exactly shapes[1] and shapes[2].
		ComponentState[] shapes = run("Inverse", false, "c48");
		assertEquals(setOf(shapes[1], shapes[2]), selected());
		shapes = run("Select All", false, "c11");
		assertEquals(setOf(shapes), selected());
	}

	@Test
	public void selectAllOfSameTypeLeavesOtherTypes() throws Exception {
		// shapes[0] and shapes[1] are Class shapes and shapes[2] is a Note, so starting from
		// shapes[0] only the two Class shapes end up selected.
		ComponentState[] shapes = run("Same Type", true, "c12");
		assertEquals(setOf(shapes[0], shapes[1]), selected());
	}

	@Test
	public void copyAsJpgPutsTheDiagramPictureOnTheClipboard() throws Exception {
		run("Picture", false, "c6");
		BufferedImage image = (BufferedImage) clipboard().getData(DataFlavor.imageFlavor);
		// the whole diagram, to the right and bottom edges of its shapes
		assertTrue(image.getWidth() >= 260 && image.getHeight() >= 230);
	}

	@Test
	public void copyAsEmfPutsAMetafileOnTheClipboard() throws Exception {
		run("Metafile", false, "c7");
		byte[] emf = clipboardBytes();
		// Checks two fields of the metafile header: the type value in the first byte and the
		// signature text at offset 40.
		assertEquals(1, emf[0]);
		assertEquals(" EMF", new String(emf, 40, 4));
	}

	@Test
	public void copyAsPdfPutsADocumentOnTheClipboard() throws Exception {
		run("Document", false, "c50");
		// A PDF document begins with the four characters %PDF.
		assertEquals("%PDF", new String(clipboardBytes(), 0, 4));
	}

	/** XML to the clipboard needs the Standard edition; unlicensed (Community) it is refused. */
	@Test
	public void copyAsXmlIsRefusedUnlicensed() throws Exception {
		AbstractCommand xml = (AbstractCommand) context.getCommand("c49");
		// Confirms that c49 is the XML copy command before its effect is tested.
		assertEquals("Copy to Clipboard as XML", xml.getText());
		run("Xml", false, "c49");
		assertFalse(xml.isEnabled());
		// The name that run put on the clipboard is still there, because the refused command put
		// nothing in its place.
		assertEquals("Xml", clipboard().getData(DataFlavor.stringFlavor));
	}

	private static Clipboard clipboard() {
		return Toolkit.getDefaultToolkit().getSystemClipboard();
	}

	/** The bytes of the clipboard's document (its one flavor, a stream). */
	private static byte[] clipboardBytes() throws Exception {
		Transferable contents = clipboard().getContents(null);
		// Expects the first flavor to deliver an InputStream, which is how the EMF and PDF copies
		// are read back; readAllBytes consumes it to the end.
		return ((InputStream) contents.getTransferData(contents.getTransferDataFlavors()[0])).readAllBytes();
	}
}
