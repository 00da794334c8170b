/*
 * Unit tests that run without a display and check palette building, stereotype lookup and conflict
 * finding, canvas acceptance of model kinds, the element filter's cached lookup and the sweeper's
 * push. Most tests build their own repository, diagram and editor, and the assertions read results
 * back through the filter, canvas or shapes they set up.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

/**
 * Rules of the diagram palettes and tools: how a palette builder files entries into categories
 * and groups, stereotype lookup and conflicts on a diagram, the element filter's lookup, and the
 * sweeper's push.
 */
public class DiagramTest {

	@Test
	public void builderGroupsEntriesAndMakesOneVariantPerKey() {
		PaletteBuilder builder = new PaletteBuilder(null);
		ModelFilter filter = new ModelFilter("TimingDiagram", "Timing");
		// The pen entry has no category and a null filter, so it adds nothing to the filter's item
		// list read below, and the builder returns null for it.
		assertNull(builder.addEntry(new Renderer("Pen"), "Pen", null));
		builder.addEntry("shapes", new Renderer("A"), "A", filter);
		builder.addEntry("shapes", new Renderer("B"), "B", filter);
		// The lambda sets each variant's id to 500 plus its key, so the ids read below (501, then
		// 504) show which keys the builder used for the count of 5.
		GroupItem variants = builder.addEntry((target, key) -> target.setId(500 + key), filter, "Frame", 5);

		// Items come back in the order their groups were made: the "shapes" category first, then
		// the variant group.
		Iterator items = filter.getItemIterator();
		GroupItem shapes = (GroupItem) items.next();
		assertSame(variants, items.next());
		assertEquals(2, shapes.getChildCount());
		// A group shows its first entry's tool, A, until another child is selected.
		assertEquals("A", shapes.getTool().getName());
		Iterator children = variants.getChildTools();
		assertEquals(501, ((ToolOption) children.next()).getTool().getId());
		assertEquals(504, ((ToolOption) children.next()).getTool().getId());

		// The option C was never added to the group, so selecting it leaves the shown tool at A.
		shapes.selectChild(new ToolOption(new Renderer("C"), "C", true));
		assertEquals("A", shapes.getTool().getName());
	}

	/**
	 * Creates the stereotype through the repository so the name lookups below can find it; a null
	 * base type leaves it unbound to any type.
	 */
	private static Stereotype stereotype(ModelRepository repository, String name, String baseType) {
		Stereotype stereotype = (Stereotype) repository.createElement("Stereotype", name);
		stereotype.setBaseType(baseType);
		return stereotype;
	}

	@Test
	public void stereotypeForTheBaseTypeWinsAndUsedOnesConflict() {
		ModelRepository repository = new ModelRepository();
		Stereotype any = stereotype(repository, "block", null);
		Stereotype forClass = stereotype(repository, "block", "Class");
		// Two stereotypes share the name "block", and the one bound to the asked base type wins;
		// for "Actor" no bound one exists, so the lookup falls back to the unbound one.
		assertSame(forClass, IStereotypeMap.getStereotypeByNameForBaseType(repository, "block", "Class"));
		assertSame(any, IStereotypeMap.getStereotypeByNameForBaseType(repository, "block", "Actor"));

		ModelElement element = repository.createElement("Class", "Engine");
		// Applying forClass to a model element that a shape on the diagram shows is what makes it
		// count as in use on the canvas.
		element.getStereotypeHolder().addMetaModelElement(forClass);
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		ComponentState view = new ComponentState("Class") {
		};
		view.setModelElement(element);
		diagram.addShape(view);
		Canvas canvas = new DiagramEditor(diagram).getCanvas();
		Stereotype unused = stereotype(repository, "part", null);
		// Only stereotypes already used on the canvas are reported, so the unused "part" is
		// dropped and only forClass comes back.
		assertArrayEquals(new Stereotype[] { forClass },
				StereotypeConflictFinder.findConflicts(canvas, new Stereotype[] { unused, forClass }, null));
	}

	@Test
	public void nodesOfAnAbstractModelTypeAreNotAcceptedOnACanvas() {
		// The two descriptors differ only in the seventh argument, and the test expects canAccept
		// to refuse the kind built with true.
		new ModelDescriptor(ModelElement.class, "TestAbstractKind", false, 0, null, 0, true, null, null, false, false, false, false);
		new ModelDescriptor(ModelElement.class, "TestPlainKind", false, 0, null, 0, false, null, null, false, false, false, false);
		Canvas canvas = new DiagramEditor(new DiagramElement3("ClassDiagram")).getCanvas();
		assertFalse(new StereotypedNodeSpec("TestAbstractKind").canAccept(canvas));
		assertTrue(new StereotypedNodeSpec("TestPlainKind").canAccept(canvas));
	}

	@Test
	public void elementFilterKeepsItsLookupUntilResetAndDropsDeletedElements() {
		ModelRepository repository = new ModelRepository();
		ModelElement first = repository.createElement("Actor", "User");
		ElementFilter filter = new ElementFilter();
		// The first lookup fills the filter's cache; an Actor created afterwards is not seen until
		// reset, so the counts go 1 and then 2.
		DiagramElement[] found = filter.findElements(repository, "Actor", null);
		repository.createElement("Actor", "Admin");
		assertEquals(1, filter.findElements(repository, "Actor", null).length);
		filter.reset();
		assertEquals(2, filter.findElements(repository, "Actor", null).length);

		ArrayList<Object> entries = new ArrayList<Object>(Arrays.asList(filter.findElements(repository, "Actor", null)));
		// After User is deleted, filterElements takes it out of the list, leaving Admin, which is
		// a different object from found[0].
		first.delete(null);
		filter.filterElements(entries);
		assertEquals(1, entries.size());
		assertNotSame(found[0], entries.get(0));
	}

	@Test
	public void sweeperPushesOnlyTheShapesAheadOfThePoint() {
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		ComponentState behind = new ComponentState("Class") {
		};
		behind.setBounds(0, 0, 20, 20);
		ComponentState ahead = new ComponentState("Class") {
		};
		ahead.setBounds(100, 0, 20, 20);
		diagram.addShape(behind);
		diagram.addShape(ahead);
		// Only a shape lying beyond the point's x of 50 moves, by 30: the shape at 100 ends at 130
		// and the one at 0 stays.
		new ConnectorTool(new DiagramEditor(diagram)).push(new Point(50, 10), 30, 5);
		assertEquals(0, behind.getX());
		assertEquals(130, ahead.getX());
	}
}
