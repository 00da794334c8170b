/*
 * Tests shape figures built directly, with no running program. Each test drives a figure through a
 * save and load, a synced property change, a copy, an access check or a layout step, then asserts
 * on what comes back. A save is saveProperties into a JsonObject, and a load is loadProperties
 * with a LoadContext on a null repository. A synced change is a TimeRange update passed to
 * handlePropertyChange. The region helper is the only thing the tests share, and no test leaves
 * state that another reads, so the tests can run in any order.
 */
package icons;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Rules of the shape figures: saved state round trips, sync changes, copies, state node access,
 * the compartment toggles, and the figures a diagram makes for a shape type.
 */
public class ShapesTest {

	/**
	 * Builds one clause region record from its three ids. A null test id, as the else clause uses,
	 * is passed on as given.
	 */
	private static ClauseRegionInfo region(String test, String body, String clause) {
		ClauseRegionInfo info = new ClauseRegionInfo();
		info.setTestRegionId(test);
		info.setBodyRegionId(body);
		info.setClauseModelId(clause);
		return info;
	}

	@Test
	public void choiceRegionsSurviveSaveAndLoadThroughTheFigurePersistence() throws Exception {
		ChoiceShape shape = new ChoiceShape();
		// Two clause regions plus a separate else region. The asserts read the first entry, the
		// second entry and the else region, so a dropped or reordered entry would fail.
		shape.setClauseRegions(new ClauseRegionInfo[] { region("t1", "b1", "c1"), region("t2", "b2", "c2") });
		shape.setElseClauseRegion(region(null, "b3", "c3"));
		JsonObject saved = shape.saveProperties(new SaveContext());

		ChoiceShape loaded = new ChoiceShape();
		// The load context gets a null repository, and the regions still load, since they are
		// plain id strings.
		loaded.loadProperties(saved, new LoadContext((ModelRepository) null));
		assertEquals(2, loaded.getClauseRegions().length);
		assertEquals("t2", loaded.getClauseRegions()[1].getTestRegionId());
		assertEquals("c1", loaded.getClauseRegions()[0].getClauseModelId());
		assertEquals("b3", loaded.getElseClauseRegion().getBodyRegionId());

		// A synced change without a value clears the regions.
		TimeRange change = new TimeRange(ChangeKind.UPDATE, "_clauseRegionsInfos", null, null);
		// The regions' saved key is accepted, so the call returns true. A change with a null new
		// value leaves getClauseRegions null rather than holding the old array.
		assertTrue(loaded.handlePropertyChange(change, null));
		assertNull(loaded.getClauseRegions());
	}

	@Test
	public void classifierCopyHasItsOwnCompartmentStateAndIdLists() {
		ClassifierShape shape = new ClassifierShape();
		// Mode 3 is read back through getAttributesMode on the copy, so the copy carries the
		// stored mode value over.
		shape.setShowAttributesModeProperty(3);
		shape.setHiddenAttributeIdsProperty(new String[] { "a", "b" });
		shape.setAttributeSpacing(5);

		// The copy must own its hidden-id array and its spacing. Writing "x" through the copy's
		// array and setting its spacing to 9 leaves the original at "a" and 5.
		ClassifierShape copy = (ClassifierShape) shape.createCopy(null, null, false);
		assertEquals(3, copy.getAttributesMode());
		assertEquals(5, copy.getAttributeSpacing());
		copy.getHiddenAttributeIdsProperty()[0] = "x";
		copy.setAttributeSpacing(9);
		assertEquals("a", shape.getHiddenAttributeIdsProperty()[0]);
		assertEquals(5, shape.getAttributeSpacing());
	}

	@Test
	public void compartmentSettingsApplyFromSyncAndSurviveSaveAndLoad() throws Exception {
		ClassifierShape shape = new ClassifierShape();
		// A synced update names the property by its saved key and carries the value in
		// setNewValue. Each update must be accepted before the save for the loaded figure to show
		// it.
		TimeRange spacing = new TimeRange(ChangeKind.UPDATE, "attributeSpacing", null, null);
		spacing.setNewValue(Integer.valueOf(7));
		assertTrue(shape.handlePropertyChange(spacing, null));
		TimeRange ids = new TimeRange(ChangeKind.UPDATE, "hiddenOperationIds", null, null);
		ids.setNewValue(new String[] { "op1" });
		assertTrue(shape.handlePropertyChange(ids, null));
		// One toggle from the default gives an enumeration literal visibility of 2 after the load,
		// so the toggle's effect is part of the saved state.
		shape.toggleEnumerationLiterals();

		ClassifierShape loaded = new ClassifierShape();
		loaded.loadProperties(shape.saveProperties(new SaveContext()), new LoadContext((ModelRepository) null));
		assertEquals(7, loaded.getAttributeSpacing());
		assertArrayEquals(new String[] { "op1" }, loaded.getHiddenOperationIds());
		assertEquals(2, loaded.getEnumerationLiteralVisibility());
	}

	@Test
	public void lockedStateNodeRefusesChangesAndFindsItsPorts() {
		StateNode node = new StateNode();
		// Ports are indexed in creation order, so "out", created second, is found at index 1. The
		// boolean passed to createPort is what isBehavior reads back.
		node.createPort("in", false);
		node.createPort("out", true);
		assertEquals(1, node.findPort("out"));
		assertTrue(node.getPortAt(1).isBehavior());

		TimeRange change = new TimeRange(ChangeKind.UPDATE, "name", "n", null);
		Project project = new Project();
		assertTrue(node.checkAccess(change, project));
		// Setting the "locked" flag turns checkAccess from true to false for the same change and
		// project.
		node.setFlag("locked");
		assertFalse(node.checkAccess(change, project));
	}

	/** The compartment toggles (CompartmentManager) act on an expanded class and show its hidden attributes. */
	@Test
	public void compartmentTogglesTargetAnExpandedClassAndShowItsHiddenAttributes() {
		// The canvas is built from null arguments; the test reaches the toggles only through
		// updateSections.
		CompartmentManager manager = new CompartmentManager(new EmbeddedDiagramCanvas(null, null, null, null));
		// The anonymous ClassColumn returns a fresh empty child list and gives the edit hooks
		// simple bodies, so updateSections runs against a shape with no children.
		ClassColumn shape = new ClassColumn(null, new NodeSpec("Class")) {
			public java.util.List getChildren() {
				return new ArrayList();
			}

			public void detach(EditContext context) {
				removeFromCanvas();
			}

			public void reattach(EditContext context) {
				setVisible(true);
			}

			public void markDirty() {
				repaint();
			}
		};
		ClassifierShape figure = new ClassifierShape();
		shape.setFigure(figure, false);
		// updateSections runs after setFigure, so the toggles read this figure. It is run again
		// after the class is collapsed, to refresh isEnabled.
		manager.updateSections(shape);
		CompartmentToggle attributes = shape.getCompartmentToggles()[0];
		assertTrue(attributes.isEnabled());
		// outside a compartment diagram the default hides the attributes
		assertEquals(CompartmentToggle.HIDDEN, figure.getAttributesMode());
		// Clicking the attributes toggle moves the stored mode property from the hidden default to
		// 1.
		attributes.doClick();
		assertEquals(1, figure.getShowAttributesModeProperty());

		figure.setBooleanProperty(ClassColumn.COLLAPSED, true);
		manager.updateSections(shape);
		assertFalse("a collapsed class is no target", attributes.isEnabled());
	}

	/** A diagram makes the SysML shape types as their own figures (FigureTypes). */
	@Test
	public void sysmlShapeTypesAreMadeAsTheirOwnFigures() throws Exception {
		DiagramElement3 diagram = new Project().getDiagramProject().createDiagram("BlockDefinitionDiagram");
		// With true, createShape returns the figure class the diagram picks for the shape type,
		// and the unit figure records the type of the diagram it was made in.
		ComponentState unit = diagram.createShape("SysMLUnit", true);
		assertTrue(unit instanceof UnitFigure);
		assertEquals("BlockDefinitionDiagram", ((ClassFigure) unit).getDiagramType());
		assertTrue(diagram.createShape("TestCase", true) instanceof TestCaseFigure);
	}

	/** Listeners told that a figure is about to change still read the value it had before. */
	@Test
	public void figureSettersAnnounceTheChangeBeforeTakingTheNewValue() {
		JoinNode join = new JoinNode() {
		};
		List<Object> seen = new ArrayList<Object>();
		// The listener records the getters' values on each beforeChange event. The first event
		// sees orientation 0 and textAlign 0. The second event sees 1 and 0: the first setter has
		// already stored its value, but the second has not.
		join.addPropertyChangeListener(e -> {
			if ("beforeChange".equals(e.getPropertyName())) {
				seen.add(join.getOrientation());
				seen.add(join.getIntProperty("textAlign"));
			}
		});
		join.setOrientation(1);
		join.setIntProperty("textAlign", 2);
		assertEquals(Arrays.asList(0, 0, 1, 0), seen);
		assertEquals(1, join.getOrientation());
		assertEquals(2, join.getIntProperty("textAlign"));

		ConstraintNode node = new ConstraintNode("Action") {
		};
		// This listener appends to the same list, so the expected list begins with the four join
		// values. It then gets false and 0 before setShowConstraints, and true and 0 before
		// setShowInStates.
		node.addPropertyChangeListener(e -> {
			if ("beforeChange".equals(e.getPropertyName())) {
				seen.add(node.getShowConstraints());
				seen.add(node.getShowInStates());
			}
		});
		node.setShowConstraints(true);
		node.setShowInStates(2);
		assertEquals(Arrays.asList(0, 0, 1, 0, false, 0, true, 0), seen);
	}

	/** A shape dragged from one container shape into another stays where it was on screen. */
	@Test
	public void shapeMovedIntoAnotherContainerKeepsItsPlace() {
		// A null layout leaves the bounds as set, so the locations below are exact.
		javax.swing.JPanel canvas = new javax.swing.JPanel(null);
		OverviewStateShape from = new OverviewStateShape(null);
		OverviewStateShape to = new OverviewStateShape(null);
		OverviewStateShape shape = new OverviewStateShape(null);
		from.setBounds(20, 30, 200, 200);
		to.setBounds(5, 5, 300, 300);
		canvas.add(from);
		canvas.add(to);
		from.addChild(shape, false);
		shape.setBounds(10, 10, 50, 50);
		// Inside from at (20,30), the shape at (10,10) sits at (30,40) on the canvas. The
		// container to is at (5,5), so keeping that place gives (30-5, 40-5) = (25,35) once
		// addChild has moved the shape.
		to.addChild(shape, false);
		assertSame(to, shape.getHost());
		assertEquals(new java.awt.Point(25, 35), shape.getLocation());
	}
}
