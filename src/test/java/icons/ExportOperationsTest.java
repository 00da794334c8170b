/*
 * Drives the export operations both through the started program and by direct calls, then reads
 * back what each one wrote. The XML test connects a project on the event thread and queues the
 * export so the file chooser can be found and approved. It then polls until the file with .xml
 * appended appears and drains the event queue before parsing. The HTML test checks the licence
 * gate and its refusal dialog before calling the writer directly. The Excel and XMI tests build
 * models in memory and inspect the written text or XML.
 */
package icons;

import static icons.StartedProgram.onEventThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The export and documents operations (ExportOperations) as the program's start joins them: the
 * XML export written to a file chosen in the program's file chooser and read back, the HTML
 * document refused without licence and written behind the check, the Excel export of a drawn
 * class diagram, and the XMI writers' rules.
 */
public class ExportOperationsTest {

	/** A project with the class Order on a class diagram "Main". */
	private static Project projectWithClass() {
		// One class element and one shape bound to it, so an export can show that the shape refers
		// to the class by id; the shape's y bound of 20 is what the XML test reads back.
		Project project = new Project();
		ModelElement order = project.getModelRepository().createElement("Class", "Order");
		DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram");
		diagram.setName("Main");
		ComponentState shape = diagram.createShape("Class", true);
		shape.setModelElement(order);
		shape.setBounds(10, 20, 100, 60);
		diagram.addShape(shape);
		return project;
	}

	@Test
	public void xmlExportWritesTheChosenFileWithTheClassAndItsShape() throws Exception {
		StartedProgram.frame();
		final Project project = projectWithClass();
		// invokeAndWait makes sure the project is connected before the export is queued, since the
		// export runs against the current project window.
		SwingUtilities.invokeAndWait(() -> {
			AppState.getInstance().changeConnection(true, false);
			AppState.getInstance().connect(null, project);
		});
		// invokeLater rather than invokeAndWait: the export opens a modal file chooser, which
		// would block the calling thread until it closed, so the test must stay free to find and
		// approve it.
		SwingUtilities.invokeLater(() -> Workspace.getInstance().getProjectWindow().getModelTools().exportXml());
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog("XML...", JFileChooser.class, 100);
		assertNotNull("the file chooser is shown", chooser);
		// The chosen name has no extension; the export is expected to write the same path with
		// .xml added, which is the file polled for below.
		final File file = new File(Files.createTempDirectory("export-xml").toFile(), "shop");
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		File written = new File(file.getPath() + ".xml");
		// Polls at most 100 times at 50 ms, about five seconds, because the file is written after
		// the chooser is approved, by code the test does not wait on directly.
		for (int i = 0; i < 100 && !written.isFile(); i++) {
			Thread.sleep(50);
		}
		// An empty task run with invokeAndWait returns only after everything queued before it on
		// the event thread, so any write still pending there has finished before the file is
		// parsed.
		SwingUtilities.invokeAndWait(() -> { });

		XmlElement root = new XmlDocument().parse(new FileInputStream(written)).getRootElement();
		assertEquals("Project", root.getName());
		XmlElement models = root.getChild("Models", 0);
		assertEquals(1, models.getChildCount("Class"));
		XmlElement order = models.getChild("Class", 0);
		XmlElement diagram = root.getChild("Diagram", 0);
		assertEquals("Main", diagram.getAttribute("name", (String) null));
		XmlElement shape = diagram.getChild("Shape", 0);
		// The shape's model attribute must equal the class element's id attribute; this is what
		// ties the exported diagram to the exported model.
		assertEquals("the shape refers to the exported class", order.getAttribute("id", (String) null), shape.getAttribute("model", (String) null));
		assertEquals("20", shape.getAttribute("y", (String) null));
	}

	@Test
	public void htmlDocIsRefusedWithoutLicenceAndWritesEachDiagramBehindTheCheck() throws Exception {
		StartedProgram.frame();
		// The test expects no active licence, so the ribbon action e1 must be disabled and calling
		// the command directly must show a refusal instead of writing.
		assertFalse("the build runs without an active licence", ExportOperations.htmlReportAllowed());
		ProjectContext2 context = StartedProgram.commands();
		assertFalse("the ribbon's HTML Doc is disabled", context.getAction("e1").isEnabled());
		// Queued with invokeLater for the same reason as the XML export: the refusal is a modal
		// JOptionPane that must be found while it is showing.
		SwingUtilities.invokeLater(() -> Workspace.getInstance().getProjectWindow().getModelTools().generateHtmlDoc());
		JOptionPane refusal = RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 100);
		assertNotNull("the refusal is shown", refusal);
		// The refusal's window is disposed so that the modal dialog stops blocking the event
		// thread before the rest of the test runs.
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(refusal).dispose());

		File file = new File(Files.createTempDirectory("export-html").toFile(), "doc.html");
		// Calling writeHtmlDoc directly skips the licence gate; each diagram's picture is expected
		// in an images folder beside the HTML file and linked by a relative src.
		ExportOperations.writeHtmlDoc(projectWithClass(), file);
		String html = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		assertTrue(html, html.contains("<span class=\"DiagramName\">Main</span>"));
		assertTrue("the diagram's picture is beside the document", new File(file.getParentFile(), "images/Main.png").isFile());
		assertTrue(html, html.contains("src=\"images/Main.png\""));
	}

	/** The association's row holds its ends, yes/no cells say true or false, and the diagram's area is its shapes'. */
	@Test
	public void excelExportWritesTheDrawnAssociationWithItsEnds() throws Exception {
		StartedProgram.frame();
		onEventThread(new Runnable() {
			public void run() {
				Project project = AppState.getInstance().getProject();
				// The diagram is created inside the running program's current project, on the
				// event thread, because the association is drawn through the diagram's editor.
				DiagramElement3 diagram = project.getDiagramProject().createDiagram("ClassDiagram", "Sheet", true, false);
				DiagramEditor editor = diagram.getEditor();
				ComponentState[] classes = new ComponentState[2];
				for (int i = 0; i < 2; i++) {
					classes[i] = diagram.createShape("Class", true);
					classes[i].setModelElement(project.getModelRepository().createElement("Class", i == 0 ? "Order" : "Item"));
					// Classes are placed at x 300 and x 500, y 300, so the content bounds must
					// start at x 300 or more; bounds stretched to include the origin would start
					// at 0 and fail the check below.
					classes[i].setBounds(300 + 200 * i, 300, 80, 40);
					diagram.addShape(classes[i]);
				}
				// The link is made by LinkTool.connect with the editor, as a drawn association
				// would be; the asserts then confirm that its from end is Order and its to end is
				// Item.
				AssociationConnection link = new LinkTool("Association").connect(editor, classes[0], classes[1]);
				link.getModelElement().setName("contains");
				ConnectionModel association = (ConnectionModel) link.getModelElement();
				assertTrue(association.getFrom().getEndElement() == classes[0].getModelElement());
				assertTrue(association.getToModelElement() == classes[1].getModelElement());
				// the image export's area is the shapes' and the line's, not stretched to the origin
				assertTrue(DiagramProject.contentBounds(diagram).toString(), DiagramProject.contentBounds(diagram).x >= 300);
				try {
					File file = File.createTempFile("sheet", ".xls");
					ExportOptions options = new ExportOptions();
					options.setLabelProvider(new LabelProvider());
					// The same options object is passed for both option parameters, and the test
					// expects exportDiagrams to return null.
					assertNull(new ModelExporter().exportDiagrams(new DiagramElement3[] { diagram }, file, options, options));
					String sheet = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
					// The sheet is cut from the association's name cell onward, so the checks that
					// follow look at that row and the rows after it: the Item class id and a false
					// yes/no cell.
					String row = sheet.substring(sheet.indexOf(">contains<"));
					assertTrue(row, row.contains(">" + classes[1].getModelElement().getId() + "<"));
					assertTrue(row, row.contains(">false<"));
					assertFalse(sheet, sheet.contains("EvenRow"));
				} catch (java.io.IOException e) {
					throw new AssertionError(e);
				}
			}
		});
	}

	@Test
	public void xmiNestsChildrenUnderTheirOwnerRelationsReferToTheirEndsAndTablesHoldTheirColumns() throws Exception {
		// No program start is needed: the model is built in a fresh Project and written with
		// writeXmi.
		Project project = new Project();
		ModelRepository repository = project.getModelRepository();
		ModelElement shop = repository.createElement("Package", "shop");
		ModelElement order = repository.createElement("Class", "Order");
		ModelElement item = repository.createElement("Class", "Item");
		shop.addChild(order);
		shop.addChild(item);
		// The generalization's from is Order and its to is Item; the XMI is expected to write
		// Order's id as parent and Item's id as child.
		ModelElement generalization = repository.createElement("Generalization", "is a");
		generalization.setModelPropertyAsMetaModelElement("from", order);
		generalization.setModelPropertyAsMetaModelElement("to", item);
		ModelElement table = repository.createElement("DBTable", "orders");
		table.addChild(repository.createElement("DBColumn", "id"));
		File file = File.createTempFile("export", ".xmi");
		ExportOperations.writeXmi(project, file);

		XmlElement model = new XmlDocument().parse(new FileInputStream(file)).getRootElement()
				.getChild("XMI.content", 0).getChild("UML:Model", 0);
		XmlElement owned = model.getChild("UML:Namespace.ownedElement", 0);
		XmlElement pkg = owned.getChild("UML:Package", 0);
		assertEquals("shop", pkg.getAttribute("name", (String) null));
		assertEquals("the classes are written under their package", 2,
				pkg.getChild("UML:Namespace.ownedElement", 0).getChildCount("UML:Class"));
		// No class appears directly at model level, so a class nested in a package is written only
		// under that package.
		assertEquals(0, owned.getChildCount("UML:Class"));
		XmlElement written = owned.getChild("UML:Generalization", 0);
		assertEquals(order.getId(), written.getAttribute("parent", (String) null));
		assertEquals(item.getId(), written.getAttribute("child", (String) null));
		XmlElement dbTable = owned.getChild("dbTable", 0);
		assertEquals("the table's column is written in it, once", 1, dbTable.getChild("childrens", 0).getChildCount("dbColumn"));
		// The column must sit under childrens and not under a namespace ownedElement, so it is
		// written exactly once.
		assertEquals(0, dbTable.getChildCount("UML:Namespace.ownedElement"));
	}
}
