package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The import jobs' results in the started program: a Visio drawing's pool, lanes and tasks come
 * in nested as drawn (its notes, text boxes and association lines as well), and an Archi element with
 * documentation keeps its name.
 */
public class ImportFixesTest {

	/** A Visio shape at the pin (inches, in its parent's frame), with its text and child shapes. */
	private static String shape(String id, String master, String text, double x, double y, double w, double h, String children) {
		return "<Shape ID=\"" + id + "\" NameU=\"" + master + "\"" + (children != null ? " Type=\"Group\"" : "") + "><XForm><PinX>" + x
				+ "</PinX><PinY>" + y + "</PinY><Width>" + w + "</Width><Height>" + h + "</Height><LocPinX>" + w / 2 + "</LocPinX><LocPinY>"
				+ h / 2 + "</LocPinY></XForm><Text>" + text + "</Text>" + (children != null ? "<Shapes>" + children + "</Shapes>" : "") + "</Shape>";
	}

	private static File write(String name, String text) throws Exception {
		File file = new File(Files.createTempDirectory("import-fixes").toFile(), name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static ModelElement2 named(ModelRepository model, String type, String name) {
		for (ModelElement2 element : model.getAllElements()) {
			if (type.equals(element.getModelType()) && name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}

	private static ComponentState figureOf(DiagramElement3 diagram, ModelElement2 element) {
		for (ComponentState figure : diagram.getComponents()) {
			if (figure.getModelElement() == element) {
				return figure;
			}
		}
		return null;
	}

	/** Whether the import window is showing (it closes when the import is done). */
	static boolean importShowing() {
		for (java.awt.Window window : java.awt.Window.getWindows()) {
			if (window instanceof java.awt.Dialog && window.isShowing() && "Import".equals(((java.awt.Dialog) window).getTitle())) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void visioPoolLanesAndTasksComeInNestedAsDrawn() throws Exception {
		StartedProgram.frame();
		final File file = write("orders.vdx", "<VisioDocument><Pages><Page ID=\"0\" Name=\"Order Process\">"
				+ "<PageSheet><PageProps><PageHeight>11</PageHeight></PageProps></PageSheet><Shapes>"
				+ shape("7", "Association (One Direction)", "", 8, 2, 1, 0.5, null) + shape("8", "Auto-height box", "Ship by Friday", 8, 1, 2, 0.5, null)
				+ shape("9", "TextBox", "Orders of the day", 8, 3, 2, 0.5, null)
				+ shape("1", "Pool / Lane", "Shop", 4, 8, 6, 3,
						shape("2", "Lane", "Sales", 3, 2.25, 6, 1.5, shape("4", "Task", "Take order", 2, 0.75, 1, 0.5, null))
						+ shape("3", "Lane", "Stock", 3, 0.75, 6, 1.5, shape("5", "Task", "Pack", 2, 0.75, 1, 0.5, null)))
				+ shape("6", "Lane", "Billing", 4, 4, 6, 1.5, null) + "</Shapes></Page></Pages></VisioDocument>");
		SwingUtilities.invokeLater(() -> new ImportOperations().importVisio());
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 100);
		assertNotNull(chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		final JTable pages = RibbonCommandsTest.awaitDialog("Select", JTable.class, 100);
		assertNotNull(pages);
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getRootPane(pages).getDefaultButton().doClick());
		Project project = AppState.getInstance().getProject();
		ModelRepository model = project.getModelRepository();
		// the import window closes when the import is done
		for (int i = 0; i < 100 && (named(model, "BPTask", "Pack") == null || importShowing()); i++) {
			Thread.sleep(100);
		}
		ModelElement2 shop = named(model, "BPPool", "Shop");
		ModelElement2 sales = named(model, "BPLane", "Sales");
		ModelElement2 billing = named(model, "BPLane", "Billing");
		assertNotNull("a Pool / Lane shape is a pool", shop);
		assertSame(shop, sales.getParent());
		assertSame(shop, named(model, "BPLane", "Stock").getParent());
		assertSame(sales, named(model, "BPTask", "Take order").getParent());
		// the lane drawn outside any pool gets a pool made around it
		assertEquals("Billing (Pool)", billing.getParent().getName());

		DiagramElement3 diagram = null;
		for (DiagramElement3 each : project.getDiagramProject().getDiagrams()) {
			if ("Order Process".equals(each.getName())) {
				diagram = each;
			}
		}
		BpmnPoolFigure pool = (BpmnPoolFigure) figureOf(diagram, shop);
		ComponentState salesFigure = figureOf(diagram, sales);
		assertTrue(Arrays.asList(pool.getLanes()).contains(salesFigure));
		// 96 pixels an inch, from the page's top: the pool's left edge is at 1 inch, its top 1.5 inches down
		assertEquals(Arrays.asList(96, 144, 576, 288), Arrays.asList(pool.getX(), pool.getY(), pool.getWidth(), pool.getHeight()));
		assertEquals(Arrays.asList(96, 144), Arrays.asList(salesFigure.getX(), salesFigure.getY()));
		ComponentState task = figureOf(diagram, named(model, "BPTask", "Take order"));
		assertEquals(Arrays.asList(240, 192, 96, 48), Arrays.asList(task.getX(), task.getY(), task.getWidth(), task.getHeight()));
		// an auto-height box is a note on the diagram, a text box shows its text, and an association line (drawn first) stopped nothing
		NoteElement note = null;
		String text = null;
		for (ComponentState figure : diagram.getComponents()) {
			if (figure.getModelElement() instanceof NoteElement) {
				note = (NoteElement) figure.getModelElement();
			}
			if (figure instanceof TextBoxFigure) {
				text = figure.getPropertyValue("htmlText");
			}
		}
		assertEquals("Ship by Friday", note.getText());
		assertEquals("Orders of the day", text);
	}

	@Test
	public void archiElementWithDocumentationKeepsItsName() throws Exception {
		StartedProgram.frame();
		final File file = write("people.archimate", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<archimate:model xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:archimate=\"http://www.archimatetool.com/archimate\" name=\"People\" id=\"m1\">\n"
				+ " <folder name=\"Business\" type=\"business\">\n"
				+ "  <element xsi:type=\"archimate:BusinessActor\" name=\"Shopper\" id=\"a1\"><documentation>Buys things</documentation></element>\n"
				+ "  <element xsi:type=\"archimate:BusinessRole\" name=\"Payer\" id=\"a2\"/>\n"
				+ " </folder>\n"
				+ " <folder name=\"Relations\" type=\"relations\">\n"
				+ "  <element xsi:type=\"archimate:AssignmentRelationship\" id=\"r1\" source=\"a1\" target=\"a2\"><documentation>Pays</documentation></element>\n"
				+ " </folder>\n"
				+ "</archimate:model>\n");
		SwingUtilities.invokeAndWait(() -> assertTrue(new ImportOperations().importArchi(file)));
		ModelRepository model = AppState.getInstance().getProject().getModelRepository();
		ModelElement2 shopper = named(model, "ArchiMateBusinessActor", "Shopper");
		assertNotNull(shopper);
		assertEquals("Buys things", shopper.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY));
		Relationship assignment = null;
		for (ModelElement2 element : model.getAllElements()) {
			if ("ArchiMateAssignment".equals(element.getModelType()) && ((Relationship) element).getFromModelElement() == shopper) {
				assignment = (Relationship) element;
			}
		}
		assertNotNull(assignment);
		assertSame(named(model, "ArchiMateBusinessRole", "Payer"), assignment.getToModelElement());
	}
}
