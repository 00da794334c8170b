/*
 * These tests check the import operations. Some read a file the test writes into a fresh temporary
 * directory into the started program's project; others build input in memory against a new Project
 * made for the test. Results are found afterwards by type and name with named(), and by model
 * element with figureOf(). The Visio tests go through the real dialogs: importVisio posts the
 * command, answers the file chooser and the page selection, then polls until the element appears
 * and the Import window has closed. importPage skips files and dialogs by giving ModelBuilder a
 * one-page ModelRoot. The last three tests call the linking rules and fixes directly on a
 * repository.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The import operations (ImportOperations) in the started program: a file the test writes read
 * into the open project (an Archi model, a Visio drawing with its pools, lanes, notes and text
 * boxes), a file that can not be read and a format that has no reader; the element mappings the
 * drawing import finds by type (FigureFactory); and the rules that link imported event
 * references and object nodes to the model.
 */
public class ImportOperationsTest {
	/**
	 * The sample has two business elements and a relationship from a2 to a1. Its view has o1 at x
	 * -20 with an explicit size and o2 with a position but no size. The test checks the shift and
	 * the default size from these two figures.
	 */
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
		// Each call makes its own temporary directory, so two tests that use the same file name do
		// not collide.
		File file = new File(Files.createTempDirectory("import-test").toFile(), name);
		// The text is written as UTF-8, which matches the encoding given in the XML declarations.
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static ModelElement2 named(ModelRepository model, String type, String name) {
		// Returns the first element, in repository order, whose type and name both match exactly,
		// or null when there is none.
		for (ModelElement2 element : model.getAllElements()) {
			if (type.equals(element.getModelType()) && name.equals(element.getName())) {
				return element;
			}
		}
		return null;
	}

	/** A Visio shape at the pin (inches, in its parent's frame), with its text and child shapes. */
	private static String shape(String id, String master, String text, double x, double y, double w, double h, String children) {
		// Type="Group" and the nested Shapes block are added only when children is non-null.
		// LocPin is set to half the width and half the height, so the pin is the shape's centre: w
		// 6 and h 3 give LocPinX 3.0 and LocPinY 1.5. The text goes in unescaped, so callers must
		// pass text without XML special characters.
		return "<Shape ID=\"" + id + "\" NameU=\"" + master + "\"" + (children != null ? " Type=\"Group\"" : "") + "><XForm><PinX>" + x
				+ "</PinX><PinY>" + y + "</PinY><Width>" + w + "</Width><Height>" + h + "</Height><LocPinX>" + w / 2 + "</LocPinX><LocPinY>"
				+ h / 2 + "</LocPinY></XForm><Text>" + text + "</Text>" + (children != null ? "<Shapes>" + children + "</Shapes>" : "") + "</Shape>";
	}

	private static ComponentState figureOf(DiagramElement3 diagram, ModelElement2 element) {
		// A figure matches only when its model element is the same object, not merely an equal
		// one.
		for (ComponentState figure : diagram.getComponents()) {
			if (figure.getModelElement() == element) {
				return figure;
			}
		}
		return null;
	}

	/** The diagram the drawing import makes of one page of the kind, named and holding the shapes. */
	private static DiagramElement3 importPage(String name, String kind, DrawingShape... shapes) {
		ModelRoot page = new ModelRoot();
		page.setName(name);
		page.setDiagramKind(kind);
		page.setShapes(shapes);
		// A new Project keeps this import apart from the started program's repository. Only one
		// page is given, so only the first diagram returned is used.
		return new ModelBuilder().importModels(new ModelRoot[] { page }, new Project().getModelRepository(), null, null, null)[0];
	}

	/** Whether the import window is showing (it closes when the import is done). */
	private static boolean importShowing() {
		for (java.awt.Window window : java.awt.Window.getWindows()) {
			// A dialog counts only while it is showing and titled exactly "Import"; a disposed
			// window no longer shows.
			if (window instanceof java.awt.Dialog && window.isShowing() && "Import".equals(((java.awt.Dialog) window).getTitle())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs the Visio import as its command does: the file is picked in the chooser and the offered
	 * pages are taken; then waits until the element of the type and name is read and the import
	 * window, which closes when the import is done, is gone.
	 */
	private static void importVisio(File file, String type, String name) throws Exception {
		// invokeLater is used because the file chooser is modal and would otherwise block the
		// event thread.
		SwingUtilities.invokeLater(() -> new ImportOperations().importVisio());
		final JFileChooser chooser = RibbonCommandsTest.awaitDialog(null, JFileChooser.class, 100);
		assertNotNull("the file is asked for", chooser);
		SwingUtilities.invokeAndWait(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		final JTable pages = RibbonCommandsTest.awaitDialog("Select", JTable.class, 100);
		assertNotNull("the pages are offered", pages);
		// The dialog's default button takes the pages exactly as they are offered.
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getRootPane(pages).getDefaultButton().doClick());
		ModelRepository model = AppState.getInstance().getProject().getModelRepository();
		// The wait lasts at most 100 checks, 100 ms apart, which is 10 seconds. It ends once the
		// element exists and no Import window shows. On a timeout it returns quietly and leaves
		// the failure to the caller's assertions.
		for (int i = 0; i < 100 && (named(model, type, name) == null || importShowing()); i++) {
			Thread.sleep(100);
		}
	}

	@Test
	public void archiModelComesInWithItsRelationshipAndView() throws Exception {
		StartedProgram.frame();
		final File file = write("shop.archimate", ARCHI);
		final AtomicBoolean read = new AtomicBoolean();
		// The boolean result tells whether the file was read; it is carried out of the
		// event-thread task in an AtomicBoolean.
		SwingUtilities.invokeAndWait(() -> read.set(new ImportOperations().importArchi(file)));
		assertTrue(read.get());
		Project project = AppState.getInstance().getProject();
		ModelRepository model = project.getModelRepository();
		ModelElement2 customer = named(model, "ArchiMateBusinessActor", "Customer");
		ModelElement2 ordering = named(model, "ArchiMateBusinessService", "Ordering");
		assertNotNull(customer);
		assertNotNull(ordering);
		Relationship usedBy = null;
		// If several relationships of this type exist, the last one found is kept.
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
		// Figures are looked up by the ids written in the file: o1, o2 and c1.
		ComponentState actor = view.findComponent("o1");
		// o1's x of -20, plus its 20-pixel overhang, plus a 10-pixel margin, gives the 10 checked
		// below.
		assertTrue(actor.getModelElement() == customer);
		// shifted right by the left-most figure's overhang and the margin; a size left out is 125x60
		assertEquals(10, actor.getX());
		assertEquals(125, view.findComponent("o2").getWidth());
		// The connection c1 becomes an AssociationConnection that carries the imported
		// relationship, not a new one.
		AssociationConnection line = (AssociationConnection) view.findComponent("c1");
		assertTrue(line.getModelElement() == usedBy);
	}

	@Test
	public void archiElementWithDocumentationKeepsItsName() throws Exception {
		StartedProgram.frame();
		// Both the actor and the relationship carry a documentation child. The test checks that
		// the actor keeps its name, that the text goes to the documentation property, and that the
		// relationship still links Shopper to Payer.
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
			// Only the assignment that starts at Shopper is kept, so another assignment in the
			// same repository cannot be picked.
			if ("ArchiMateAssignment".equals(element.getModelType()) && ((Relationship) element).getFromModelElement() == shopper) {
				assignment = (Relationship) element;
			}
		}
		assertNotNull(assignment);
		assertSame(named(model, "ArchiMateBusinessRole", "Payer"), assignment.getToModelElement());
	}

	@Test
	public void visioDrawingComesInThroughTheImportDialogs() throws Exception {
		StartedProgram.frame();
		// A single page, 11 inches high, holds one Class shape; that shape gives no LocPin values.
		final File file = write("shop.vdx", "<VisioDocument><Pages><Page ID=\"0\" Name=\"Shop Drawing\">"
				+ "<PageSheet><PageProps><PageHeight>11</PageHeight></PageProps></PageSheet><Shapes>"
				+ "<Shape ID=\"1\" NameU=\"Class\"><XForm><PinX>2</PinX><PinY>8</PinY><Width>1.5</Width><Height>1</Height></XForm>"
				+ "<Text>Invoice</Text></Shape></Shapes></Page></Pages></VisioDocument>");
		importVisio(file, "Class", "Invoice");
		assertNotNull(named(AppState.getInstance().getProject().getModelRepository(), "Class", "Invoice"));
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
		// The wait is keyed on the task "Pack", which sits inside the Stock lane of the pool.
		importVisio(file, "BPTask", "Pack");
		Project project = AppState.getInstance().getProject();
		ModelRepository model = project.getModelRepository();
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
		// The pool's pin is (4, 8) and its size 6x3 inches. Its left edge is 4 - 3 = 1 inch, or 96
		// px. Its top is 8 + 1.5 = 9.5 inches from the page bottom, which is 11 - 9.5 = 1.5 inches
		// from the top, or 144 px. Its size is 576x288 px.
		BpmnPoolFigure pool = (BpmnPoolFigure) figureOf(diagram, shop);
		ComponentState salesFigure = figureOf(diagram, sales);
		// The Sales figure must be one of the pool figure's lanes, not only a figure placed over
		// it.
		assertTrue(Arrays.asList(pool.getLanes()).contains(salesFigure));
		// 96 pixels an inch, from the page's top: the pool's left edge is at 1 inch, its top 1.5 inches down
		assertEquals(Arrays.asList(96, 144, 576, 288), Arrays.asList(pool.getX(), pool.getY(), pool.getWidth(), pool.getHeight()));
		assertEquals(Arrays.asList(96, 144), Arrays.asList(salesFigure.getX(), salesFigure.getY()));
		// Take order lies in Sales, which lies in the pool. Its left edge is 1 + 0 + 1.5 = 2.5
		// inches, or 240 px. Sales' bottom is 6.5 + 1.5 = 8 inches, and the task's top is 8 + 1 =
		// 9 inches up, which is 2 inches from the top, or 192 px. Its 1x0.5 inch size gives 96x48
		// px.
		ComponentState task = figureOf(diagram, named(model, "BPTask", "Take order"));
		assertEquals(Arrays.asList(240, 192, 96, 48), Arrays.asList(task.getX(), task.getY(), task.getWidth(), task.getHeight()));
		// an auto-height box is a note on the diagram, a text box shows its text, and an association line (drawn first) stopped nothing
		NoteElement note = null;
		String text = null;
		// If the diagram holds several notes or text boxes, the last of each kind is kept.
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
	public void drawingShapesWithAnElementMappingBecomeItsElements() throws Exception {
		// Which mapping applies is decided by the type set on each shape; the name given to the
		// NameIdentity is a separate value.
		DrawingShape pool = new DrawingShape(new NameIdentity("Swimlane"));
		pool.setType("BPPool");
		pool.setName("Orders");
		DrawingShape box = new DrawingShape(new NameIdentity("Box"));
		box.setType("Box");
		DiagramElement3 diagram = importPage("Process", "BusinessProcessDiagram", pool, box);
		ComponentState[] figures = diagram.getComponents();
		// There is one figure for each shape, in the order the shapes were given.
		assertEquals(2, figures.length);
		// BpmnPoolMapping makes the pool's element; a type without a mapping stays the shape itself
		ModelElement2 orders = figures[0].getModelElement();
		assertTrue(orders != pool && "BPPool".equals(orders.getModelType()) && "Orders".equals(orders.getName()));
		assertTrue(figures[1].getModelElement() == box);
	}

	@Test
	public void drawingImportMakesLifelineLinksThroughTheirMapping() throws Exception {
		// A lifeline link shape on its own page gives exactly one figure, and that figure is a
		// LifeLineLinkFigure.
		DrawingShape link = new DrawingShape(new NameIdentity("InteractionLifeLineLink"));
		link.setType("InteractionLifeLineLink");
		link.setName("calls");
		DiagramElement3 diagram = importPage("Interaction", "InteractionOverviewDiagram", link);
		assertEquals(1, diagram.getComponents().length);
		assertTrue(diagram.getComponents()[0] instanceof LifeLineLinkFigure);
	}

	@Test
	public void drawingNodeNamedWithALabelBecomesANodeShowingTheLabel() throws Exception {
		DrawingShape node = new DrawingShape(new NameIdentity("Node"));
		node.setType("Node");
		// The name is split around the colon: the part before it becomes the element's name and
		// the part after it becomes the figure's label, with the surrounding spaces dropped.
		node.setName("Server : Web");
		DiagramElement3 diagram = importPage("Deployment", "DeploymentDiagram", node);
		ComponentState figure = diagram.getComponents()[0];
		assertEquals("Node", figure.getModelElement().getModelType());
		assertEquals("Server", figure.getModelElement().getName());
		assertEquals("Web", figure.getLabel());
	}

	@Test
	public void importedBusinessActorBecomesAnActorOfTheDiagram() throws Exception {
		StartedProgram.frame();
		final AtomicReference<ModelElement2> actor = new AtomicReference<ModelElement2>();
		SwingUtilities.invokeAndWait(() -> {
			Project project = AppState.getInstance().getProject();
			DiagramElement3 diagram = project.getDiagramProject().createDiagram("UseCaseDiagram", "Imported", false, false);
			// The read element has the type Actor and the master name "Business Actor". The
			// factory has to choose ActorShapeImporter for it on a use case diagram.
			ModelElement read = new ModelElement(new ElementType("Actor"));
			read.setName("Clerk");
			read.setMasterName("Business Actor");
			read.setModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY, "Serves customers");
			FigureConfigurer handler = FigureFactory.getInstance().createHandler(read, "UseCaseDiagram", null);
			assertTrue(handler instanceof ActorShapeImporter);
			// The MappingContext ties the figure to the new diagram. importElement makes a
			// separate actor element that has businessModel set and the documentation copied.
			ComponentState figure = ((ElementMapping) handler).importElement(read, project.getModelRepository(), new MappingContext(diagram));
			assertEquals(diagram, figure.getDiagram());
			actor.set(figure.getModelElement());
		});
		// These checks run on the test thread and read the actor that the AtomicReference carried
		// out of the event-thread task.
		assertEquals("Clerk", actor.get().getName());
		assertTrue(actor.get().getModelPropertyAsBoolean("businessModel"));
		assertEquals("Serves customers", actor.get().getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY));
	}

	@Test
	public void fileThatIsNoArchiModelIsReportedAndAddsNothing() throws Exception {
		StartedProgram.frame();
		ModelRepository model = AppState.getInstance().getProject().getModelRepository();
		int before = model.getAllElements().length;
		// The first file is cut off mid-document; the second is well-formed XML but has no
		// archimate model root. Each must be reported under its file name.
		final File broken = write("broken.archimate", "<archimate:model><folder>");
		final File other = write("other.archimate", "<model><element/></model>");
		for (final File file : new File[] { broken, other }) {
			// invokeLater is used because the report is modal. It is dismissed before the next
			// file is tried, so the two messages never overlap.
			SwingUtilities.invokeLater(() -> new ImportOperations().importArchi(file));
			JOptionPane message = RibbonCommandsTest.awaitDialog("Import", JOptionPane.class, 100);
			assertNotNull(file.getName() + " is reported", message);
			assertTrue(String.valueOf(message.getMessage()).contains(file.getName()));
			SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
		}
		// Neither failed import may leave any element behind in the repository.
		assertEquals(before, model.getAllElements().length);
	}

	@Test
	public void xpdlImportSaysItIsNotAvailable() throws Exception {
		StartedProgram.frame();
		// The XPDL command only shows a message; the check is that this message names the format.
		SwingUtilities.invokeLater(() -> Workspace.getInstance().getActionHandlers().getToolHandler().importXpdl());
		JOptionPane message = RibbonCommandsTest.awaitDialog(null, JOptionPane.class, 100);
		assertNotNull(message);
		assertTrue(String.valueOf(message.getMessage()).contains("XPDL 2.1..."));
		SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(message).dispose());
	}

	@Test
	public void eventReferenceResolvesByIdThenByNameAndTriggerIsACopy() {
		ModelRepository repository = new Project().getModelRepository();
		ModelElement event = repository.createElement("SignalEvent", "Paid");
		// byId is named "Other", so it can reach the event only through its id. byName has no id
		// and reaches the event through its name.
		EventReference byId = (EventReference) repository.createElement("EventReference", "Other");
		byId.setEventId(event.getId());
		EventReference byName = (EventReference) repository.createElement("EventReference", "Paid");
		ValidationContext context = new ValidationContext(repository, null);

		assertSame(event, ActivityLinker.resolveEvent(byId, context));
		assertSame(event, ActivityLinker.resolveEvent(byName, context));

		// The trigger is a new element with the event's type and name, not the event itself.
		ModelElement2 trigger = ActivityLinker.resolveTrigger(byName, context);
		assertNotSame(event, trigger);
		assertEquals("SignalEvent", trigger.getModelType());
		assertEquals("Paid", trigger.getName());
	}

	@Test
	public void stateActivitiesGivenAsTextBecomeActivitiesOfTheirOwn() {
		ModelRepository repository = new Project().getModelRepository();
		ValidationContext context = new ValidationContext(repository, null);
		// Each rule is paired by index with the element type it handles.
		ValidationRule[] rules = { new ActivityFinalNodeRule(), new StateActivityRule(), new SubmachineStateRule() };
		String[] types = { ActivityFinalElement.MODEL_TYPE, StateElement.MODEL_TYPE, SubmachineElement.MODEL_TYPE };
		for (int i = 0; i < rules.length; i++) {
			ModelElement state = repository.createElement(types[i], "Waiting");
			// Entry and exit are first given as OpaqueBehavior elements whose body holds the call
			// text.
			for (String property : new String[] { "entry", "exit" }) {
				OpaqueBehavior behavior = (OpaqueBehavior) repository.createElement("OpaqueBehavior", property);
				behavior.setBody(property + "();");
				state.setModelPropertyAsCompositeMetaModelElement(property, behavior);
			}
			rules[i].validateElement(null, state, context, new ValidationResults(repository));
			for (String property : new String[] { "entry", "exit" }) {
				ModelElement2 activity = state.getModelPropertyAsCompositeMetaModelElement(property);
				// After validation, each property must hold an activity that keeps the same body.
				// The type name is used as the assertion message, so a failure shows which pair
				// broke.
				assertTrue(types[i], activity instanceof ActivityModel);
				assertEquals(types[i], property + "();", activity.getModelPropertyAsString("body"));
			}
		}
	}

	@Test
	public void objectNodeFixSetsBaseClassifierNamedInTheFile() {
		ModelRepository repository = new Project().getModelRepository();
		ModelElement order = repository.createElement("Class", "Order");
		ObjectNodeElement node = (ObjectNodeElement) repository.createElement("ObjectNode", "Orders");
		ValidationResults results = new ValidationResults(repository);

		// The fix finds the Class named "Order" in the repository and sets it as the node's base
		// classifier.
		new BaseClassifierFix(node, "Order").apply(new FixContext(repository), results);
		assertSame(order, node.getBaseClassifier());

		// A name that matches no class leaves the classifier that was set before.
		new BaseClassifierFix(node, "Missing").apply(new FixContext(repository), results);
		assertSame(order, node.getBaseClassifier());
	}
}
