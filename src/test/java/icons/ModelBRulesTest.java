package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the smaller model parts: references between diagrams, sub diagram undo, ORM details,
 * test case steps, drawing cell values, code names and the notifiers of edits.
 */
public class ModelBRulesTest {

	private Project project;

	private ModelRepository repository;

	@Before
	public void setUp() {
		project = new Project();
		repository = project.getModelRepository();
	}

	// ---------------------------------------------------------------- references and sub diagrams

	@Test
	public void referencesResolveDiagramIdsAndSkipUnknownOnes() {
		DiagramProject diagrams = repository.getDiagramProject();
		DiagramElement3 target = diagrams.createDiagram("UseCaseDiagram");
		DiagramElement3 other = diagrams.createDiagram("ClassDiagram");
		target.setProperty(References.DIAGRAM_IDS, new String[] { other.getId(), "missing" });

		List<ElementReference> found = References.find(target);

		assertEquals(1, found.size());
		assertSame(other, found.get(0).getDiagramElement());
	}

	@Test
	public void subdiagramListAddsUndoablyAndRemoveEditRestores() {
		final ModelElement owner = repository.createElement("Class", "Order");
		DiagramElement3 diagram = repository.getDiagramProject().createDiagram("ClassDiagram");
		List<String> events = new ArrayList<String>();
		owner.addPropertyChangeListener(e -> events.add(e.getPropertyName()));
		SubdiagramList list = new SubdiagramList(new SubdiagramController() {
			public SubdiagramOwner getElement() {
				return owner;
			}

			public void openDiagram(DiagramElement3 d) {
			}
		});

		list.addDiagrams(new DiagramElement3[] { diagram, diagram });
		assertEquals(1, owner.toSubDiagramArray().length);
		assertSame(diagram, list.findItem(diagram).getDiagram());
		assertTrue(events.contains("subdiagramAdded"));

		RemoveSubdiagramEdit removal = new RemoveSubdiagramEdit(owner, diagram, false);
		owner.removeSubDiagram(diagram);
		assertTrue(events.contains("subdiagramRemoved"));
		removal.undo();
		assertEquals(1, owner.toSubDiagramArray().length);
		removal.prepareRedo();
		assertEquals(0, owner.toSubDiagramArray().length);
	}

	@Test
	public void classifierNameFollowsRenamesAndMoves() {
		ModelElement pkg = repository.createElement("Package", "Sales");
		ModelElement other = repository.createElement("Package", "Billing");
		ModelElement order = repository.createElement("Class", "Order");
		pkg.addChild(order);
		ClassifierController controller = new ClassifierController(order);
		assertEquals("Sales::Order", controller.getDisplayName());

		pkg.setName("Shop");
		assertEquals("Shop::Order", controller.getDisplayName());
		other.addChild(order);
		other.setName("Accounts");
		pkg.setName("Store");
		assertEquals("Accounts::Order", controller.getDisplayName());
	}

	// ---------------------------------------------------------------- model parts

	@Test
	public void ormDetailKeepsCollectionTypeOnItsAssociation() {
		ConnectionModel association = (ConnectionModel) repository.createElement("Association");
		OrmAssociationDetail detail = (OrmAssociationDetail) repository.createElement("ORMAssociationDetail");
		association.setOrmDetail(detail);

		detail.setCollectionType(CollectionType.of(" list "));

		assertSame(detail, association.getOrmDetail());
		assertEquals(CollectionType.LIST, association.getOrmDetail().getCollectionType());
		assertNull(CollectionType.of("tree"));
	}

	@Test
	public void testStepsAreListedInOrderWithTheirTexts() {
		TestCase testCase = (TestCase) repository.createElement("TestCase");
		assertNull(testCase.getChildren(false));
		TestStep first = (TestStep) repository.createElement("TestCaseStep");
		first.setProcedure("Open the form");
		first.setExpectedResult("The form is shown");
		TestStep second = (TestStep) repository.createElement("TestCaseStep");
		ElementCollection steps = testCase.getModelPropertyAsCompositeMetaModelElementCollection(TestCase.STEPS, true);
		steps.addMetaModelElement(first);
		steps.addMetaModelElement(second);

		ElementList children = testCase.getChildren(false);

		assertEquals(2, children.size());
		assertSame(first, children.get(0));
		assertEquals("The form is shown", ((TestStep) children.get(0)).getExpectedResult());
	}

	@Test
	public void associationRulesAllowListedTypesOnly() {
		AssociationRules rules = new AssociationRules(new String[] { "Class" }, null);
		assertTrue(rules.isAllowFrom("Class"));
		assertFalse(rules.isAllowFrom("Actor"));
		assertTrue(rules.isAllowTo("Actor"));
	}

	// ---------------------------------------------------------------- values and names

	@Test
	public void cellValuesComeFromNamedCellsThenAttributes() {
		XmlElement shape = new XmlElement("Shape");
		shape.addChild("Cell").setAttribute("N", "PinX");
		shape.getChild("Cell", 0).setAttribute("V", "1.5");
		shape.setAttribute("PinY", "2");

		assertEquals(1.5, ValueUtils.getDoubleAttribute(shape, "PinX", 0), 0);
		assertEquals(2.0, ValueUtils.getDoubleAttribute(shape, "PinY", 0), 0);
		assertEquals(7.0, ValueUtils.getDoubleAttribute(shape, "Width", 7), 0);
		assertArrayEquals(new String[] { "UC01", "Log in" }, ValueUtils.splitName("UC01: Log in"));
		assertNull(ValueUtils.splitName("Log in"));
		assertTrue(ConflictUtils.isEqual(new String[] { "a" }, new String[] { "a" }));
	}

	@Test
	public void namesBecomePascalCaseIdentifiers() {
		assertEquals("OrderByName", NameConverter.instance().toPascalCase("order by_name"));
		assertEquals("_2ndItem", NameConverter.toOrmName("2nd item"));
	}

	@Test
	public void boxSizeIsEitherPixelsOrPercent() {
		BoxProperties box = new BoxProperties();
		box.setWidth(120);
		box.setWidthPercent(50);
		assertEquals(-1, box.getWidth());
		assertEquals(50, box.getWidthPercent());
	}

	// ---------------------------------------------------------------- notifiers

	@Test
	public void eventHubTellsRegisteredViewsUntilDeactivated() {
		EventHub hub = new EventHub();
		final List<Boolean> told = new ArrayList<Boolean>();
		SequenceCallback view = (source, redone) -> told.add(redone);
		hub.register(view);

		hub.newSequence().undone();
		hub.deactivate();
		hub.newSequence().redone();

		assertEquals("[false]", told.toString());
	}

	@Test
	public void uiChangeNotifierTellsItsListeners() {
		final List<UndoManager> told = new ArrayList<UndoManager>();
		UiChangeNotifier.Listener listener = told::add;
		UiChangeNotifier.addListener(listener);
		try {
			UiChangeNotifier.notifyChange(null);
		} finally {
			UiChangeNotifier.removeListener(listener);
		}
		assertEquals(1, told.size());
	}

	// ---------------------------------------------------------------- main frame events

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
		FrameEvent.Dispatcher dispatcher = new FrameEvent.Dispatcher();
		dispatcher.addListener(failing);
		dispatcher.addListener(recording);
		dispatcher.addListener(recording);
		dispatcher.fireApplicationClosing(null);
		dispatcher.removeListener(recording);
		dispatcher.fireApplicationClosing(null);
		assertEquals("[closing, finished]", told.toString());
	}

	// ---------------------------------------------------------------- SVG rendering

	@Test
	public void svgColorsAreReadInEveryNotation() {
		assertEquals(new Color(255, 0, 0), SvgElement.parseColor("#f00"));
		assertEquals(new Color(0x12, 0x34, 0x56), SvgElement.parseColor(" #123456 "));
		assertEquals(new Color(0, 128, 255), SvgElement.parseColor("rgb(0, 50%, 255)"));
		assertEquals(new Color(0, 0, 128), SvgElement.parseColor("Navy"));
		assertNull(SvgElement.parseColor("none"));
		assertNull(SvgElement.parseColor("#12"));
	}

	@Test
	public void gradientStopsBecomeStrictlyIncreasingWithinZeroAndOne() {
		StrokeCaps gradient = new StrokeCaps(new Point2D.Double(0, 0), new Point2D.Double(10, 0));
		gradient.setColors(new Color[] { Color.RED, Color.GREEN, Color.BLUE });
		gradient.setOffsets(new double[] { 0.5, 0.5, 1.2 });
		gradient.setCap(StrokeCaps.FIRST);
		LinearGradientPaint paint = (LinearGradientPaint) gradient.toPaint();
		float[] f = paint.getFractions();
		assertTrue(f[0] < f[1] && f[1] < f[2] && f[2] <= 1f);
		assertEquals(StrokeCaps.REFLECT.getCycleMethod(), paint.getCycleMethod());
	}

	@Test
	public void gradientPointChangeUndoesAndRedoes() {
		GradientState state = new GradientState();
		state.setStart(new Point2D.Double(1, 1));
		GradientStartChange change = new GradientStartChange(state);
		state.setStart(new Point2D.Double(5, 5));
		change.undo();
		assertEquals(new Point2D.Double(1, 1), state.getStart());
		change.undo();
		assertEquals(new Point2D.Double(5, 5), state.getStart());
	}

	@Test
	public void groupRendersChildrenInItsTransformAndRestoresTheGraphics() {
		final List<AffineTransform> seen = new ArrayList<AffineTransform>();
		SvgGroupBase group = new SvgGroupBase(null, null, true, AffineTransform.getTranslateInstance(10, 20));
		new SvgElement(group, null, true) {
			public void draw(Graphics2D g, PaintContext2 context) {
				seen.add(g.getTransform());
			}

			public Rectangle2D getBounds() {
				return new Rectangle2D.Double(0, 0, 5, 5);
			}
		};
		new SvgElement(group, null, false) {
			public void draw(Graphics2D g, PaintContext2 context) {
				seen.add(null);
			}

			public Rectangle2D getBounds() {
				return null;
			}
		};
		Graphics2D g = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB).createGraphics();
		try {
			group.render(g, new PaintContext2());
			assertEquals(1, seen.size());
			assertEquals(20.0, seen.get(0).getTranslateY(), 0.0);
			assertTrue(g.getTransform().isIdentity());
			assertEquals(new Rectangle2D.Double(10, 20, 5, 5), group.getBounds());
			assertTrue(group.contains(12, 22));
			assertFalse(group.contains(2, 2));
		} finally {
			g.dispose();
		}
	}

	// ---------------------------------------------------------------- editors

	@Test
	public void focusTrackerCallsMovesIntoTheEditorInternal() {
		javax.swing.JPanel editor = new javax.swing.JPanel();
		javax.swing.JButton inner = new javax.swing.JButton();
		editor.add(inner);
		FocusTracker tracker = new FocusTracker(editor);
		tracker.focusLost(new java.awt.event.FocusEvent(editor, java.awt.event.FocusEvent.FOCUS_LOST, false, inner));
		assertTrue(tracker.isInternalTransfer());
		tracker.focusLost(new java.awt.event.FocusEvent(editor, java.awt.event.FocusEvent.FOCUS_LOST, false, new javax.swing.JButton()));
		assertFalse(tracker.isInternalTransfer());
	}
}
