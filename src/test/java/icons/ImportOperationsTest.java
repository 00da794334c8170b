package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The import operations (ImportOperations) in the started program: a file the test writes read
 * into the open project, a file that can not be read, and the ribbon's import commands.
 */
public class ImportOperationsTest {
	private static final String ARCHI = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
			+ "<archimate:model xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:archimate=\"http://www.archimatetool.com/archimate\" name=\"Shop\" id=\"m1\">\n"
			+ " <folder name=\"Business\" type=\"business\">\n"
			+ "  <element xsi:type=\"archimate:BusinessActor\" name=\"Customer\" id=\"a1\"/>\n"
			+ "  <element xsi:type=\"archimate:BusinessService\" name=\"Ordering\" id=\"a2\"/>\n"
			+ " </folder>\n"
			+ " <folder name=\"Relations\" type=\"relations\">\n"
			+ "  <element xsi:type=\"archimate:UsedByRelationship\" id=\"r1\" source=\"a2\" target=\"a1\"/>\n"
			+ " </folder>\n"
			+ " <folder name=\"Views\" type=\"diagrams\">\n"
			+ "  <element xsi:type=\"archimate:ArchimateDiagramModel\" name=\"Shop View\" id=\"v1\">\n"
			+ "   <child xsi:type=\"archimate:DiagramObject\" id=\"o1\" archimateElement=\"a1\"><bounds x=\"-20\" y=\"10\" width=\"120\" height=\"55\"/></child>\n"
			+ "   <child xsi:type=\"archimate:DiagramObject\" id=\"o2\" archimateElement=\"a2\"><bounds x=\"200\" y=\"10\"/>\n"
			+ "    <sourceConnection xsi:type=\"archimate:Connection\" id=\"c1\" source=\"o2\" target=\"o1\" relationship=\"r1\"/>\n"
			+ "   </child>\n"
			+ "  </element>\n"
			+ " </folder>\n"
			+ "</archimate:model>\n";

	private static File write(String name, String text) throws Exception {
		File file = new File(Files.createTempDirectory("import-test").toFile(), name);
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

	@Test
	public void archiModelComesInWithItsRelationshipAndView() throws Exception {
		StartedProgram.frame();
		final File file = write("shop.archimate", ARCHI);
		final AtomicBoolean read = new AtomicBoolean();
		SwingUtilities.invokeAndWait(() -> read.set(new ImportOperations().importArchi(file)));
		assertTrue(read.get());
		Project project = AppState.getInstance().getProject();
		ModelRepository model = project.getModelRepository();
		ModelElement2 customer = named(model, "ArchiMateBusinessActor", "Customer");
		ModelElement2 ordering = named(model, "ArchiMateBusinessService", "Ordering");
		assertNotNull(customer);
		assertNotNull(ordering);
		Relationship usedBy = null;
		for (ModelElement2 element : model.getAllElements()) {
			if ("ArchiMateUsedBy".equals(element.getModelType())) {
				usedBy = (Relationship) element;
			}
		}
		assertNotNull("the relationship joins the two elements", usedBy);
		assertTrue(usedBy.getFromModelElement() == ordering && usedBy.getToModelElement() == customer);

		DiagramElement3 view = null;
		for (DiagramElement3 diagram : project.getDiagramProject().getDiagrams()) {
			if ("Shop View".equals(diagram.getName())) {
				view = diagram;
			}
		}
		assertNotNull("the view becomes a diagram", view);
		assertEquals("ArchiMateDiagram", view.getDiagramType());
		ComponentState actor = view.findComponent("o1");
		assertTrue(actor.getModelElement() == customer);
		// shifted right by the left-most figure's overhang and the margin; a size left out is 125x60
		assertEquals(10, actor.getX());
		assertEquals(125, view.findComponent("o2").getWidth());
		AssociationConnection line = (AssociationConnection) view.findComponent("c1");
		assertTrue(line.getModelElement() == usedBy);
	}

	@Test
	public void visioDrawingComesInThroughTheImportDialogs() throws Exception {
		StartedProgram.frame();
		final File file = write("shop.vdx", "<VisioDocument><Pages><Page ID=\"0\" Name=\"Shop Drawing\">"
				+ "<PageSheet><PageProps><PageHeight>11</PageHeight></PageProps></PageSheet><Shapes>"
				+ "<Shape ID=\"1\" NameU=\"Class\"><XForm><PinX>2</PinX><PinY>8</PinY><Width>1.5</Width><Height>1</Height></XForm>"
				+ "<Text>Invoice</Text></Shape></Shapes></Page></Pages></VisioDocument>");
		SwingUtilities.invokeLater(() -> new ImportOperations().importVisio());
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 100);
		assertNotNull("the file is asked for", chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		final JTable pages = RibbonCommandsTest.awaitDialog("Select", JTable.class, 100);
		assertNotNull("the pages are offered", pages);
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getRootPane(pages).getDefaultButton().doClick());
		ModelRepository model = AppState.getInstance().getProject().getModelRepository();
		for (int i = 0; i < 100 && (named(model, "Class", "Invoice") == null || ImportFixesTest.importShowing()); i++) {
			Thread.sleep(100);
		}
		assertNotNull(named(model, "Class", "Invoice"));
	}

	@Test
	public void drawingShapesWithAnElementMappingBecomeItsElements() throws Exception {
		Project project = new Project();
		ModelRoot page = new ModelRoot();
		page.setName("Process");
		page.setDiagramKind("BusinessProcessDiagram");
		DrawingShape pool = new DrawingShape(new NameIdentity("Swimlane"));
		pool.setType("BPPool");
		pool.setName("Orders");
		DrawingShape box = new DrawingShape(new NameIdentity("Box"));
		box.setType("Box");
		page.setShapes(new DrawingShape[] { pool, box });
		DiagramElement3 diagram = new ModelBuilder().importModels(new ModelRoot[] { page }, project.getModelRepository(), null, null, null)[0];
		ComponentState[] figures = diagram.getComponents();
		assertEquals(2, figures.length);
		// BpmnPoolMapping makes the pool's element; a type without a mapping stays the shape itself
		ModelElement2 orders = figures[0].getModelElement();
		assertTrue(orders != pool && "BPPool".equals(orders.getModelType()) && "Orders".equals(orders.getName()));
		assertTrue(figures[1].getModelElement() == box);
	}

	@Test
	public void fileThatIsNoArchiModelIsReportedAndAddsNothing() throws Exception {
		StartedProgram.frame();
		ModelRepository model = AppState.getInstance().getProject().getModelRepository();
		int before = model.getAllElements().length;
		final File broken = write("broken.archimate", "<archimate:model><folder>");
		final File other = write("other.archimate", "<model><element/></model>");
		for (final File file : new File[] { broken, other }) {
			SwingUtilities.invokeLater(() -> new ImportOperations().importArchi(file));
			JOptionPane message = RibbonCommandsTest.awaitDialog("Import", JOptionPane.class, 100);
			assertNotNull(file.getName() + " is reported", message);
			assertTrue(String.valueOf(message.getMessage()).contains(file.getName()));
			SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
		}
		assertEquals(before, model.getAllElements().length);
	}

	@Test
	public void ribbonImportsFollowTheEditionAndReaderlessFormatsSaySo() throws Exception {
		MainFrame frame = StartedProgram.frame();
		final ProjectContext2 context = new ProjectContext2();
		SwingUtilities.invokeAndWait(() -> StartupCommands.register(context, frame));
		// with a project open: the licensed Standard edition and up import XMI and Archi, Professional and up Excel
		assertEquals(FeatureFlags.importXmi, context.getAction("b10").isEnabled());
		assertEquals(FeatureFlags.archiEnabled, context.getAction("b58").isEnabled());
		assertEquals(FeatureFlags.importExcel, context.getAction("b32").isEnabled());
		SwingUtilities.invokeLater(() -> Workspace.getInstance().getActionHandlers().getToolHandler().importXpdl());
		JOptionPane message = RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 100);
		assertNotNull(message);
		assertTrue(String.valueOf(message.getMessage()).contains("XPDL 2.1..."));
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
	}
}
