/*
 * Exercises the pieces that keep views in step with model objects. ElementList tells its listeners
 * of first additions and last removals, DataSeries records its moves in a ChangeSet, and
 * ShapeRemovalEdit restores a Swing child at its index and bounds. FillRadiusBinding swaps a kept
 * radius, a shape's model listener updates the shape's flags, and ElementBuilder loads an element
 * from XML into a repository. Each test builds its own list, series, panel or repository, so they
 * run in any order.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JPanel;
import org.junit.Test;

/**
 * Rules of the model-to-view sync pieces: a shape's model listener (named by its node spec)
 * keeps the shape's flags in step with the model until the shape leaves its canvas, collection
 * listeners hear additions and removals,
 * moves in a data series undo and redo through their change set, a removed shape comes back at
 * its place on undo, and a fill binding swaps its kept value.
 */
public class SyncRulesTest {

	/** A node view that is a plain component. */
	static class TestNode extends JComponent implements ViewNode {
		/**
		 * A null parent makes every TestNode a top node.
		 */
		public ViewNode getParentNode() {
			return null;
		}

		public Shape getOutline() {
			// The outline is the component's plain rectangle, so it follows whatever setBounds
			// gave.
			return getBounds();
		}
	}

	/** Records the listener calls as text. */
	static class Recorder implements MetaModelElementCollectionListener {
		/**
		 * Each entry carries the collection's count at call time, which shows whether a listener
		 * runs before or after the change is applied.
		 */
		final List<String> calls = new ArrayList<String>();

		public void onCollectionChanged(MetaModelElementCollection collection) {
			calls.add("changed");
		}

		public void onFirstReferenceAdded(MetaModelElementCollection collection, ModelElement2 element) {
			calls.add("added " + collection.metaModelElementCount());
		}

		public void onLastReferenceRemoved(MetaModelElementCollection collection, ModelElement2 element) {
			calls.add("removed " + collection.metaModelElementCount());
		}
	}

	@Test
	public void elementListTellsListenersOfAddAndRemoveUntilRemoved() {
		ElementList list = new ElementList();
		Recorder recorder = new Recorder();
		list.addMetaModelElementCollectionListener(recorder);
		ModelElement2 a = new ModelElement();
		ModelElement2 b = new ModelElement();
		list.addMetaModelElement(a);
		list.addMetaModelElement(b);
		list.addMetaModelElement(a); // already held: no call
		list.removeMetaModelElement(a);
		list.removeMetaModelElement(a); // not held: no call
		// Once the recorder is removed, the removal of b reaches no listener, so the record ends
		// at "removed 1".
		list.removeMetaModelElementCollectionListener(recorder);
		list.removeMetaModelElement(b);
		// "added 1" then "added 2" shows the count is read after the element is stored; "removed
		// 1" shows it is read after the element is gone.
		assertEquals("[added 1, added 2, removed 1]", recorder.calls.toString());
	}

	@Test
	public void dataSeriesMoveIsUndoneAndRedoneByItsChangeSet() {
		DataSeries series = new DataSeries();
		SeriesKey first = new SeriesKey("A");
		SeriesKey second = new SeriesKey("B");
		SeriesTable row = new SeriesTable();
		series.add(first);
		series.add(second);
		// Starting order is A, B, row at indices 0, 1, 2.
		series.add(row);
		ChangeSet changes = new ChangeSet();
		// Moving row to 0 gives row, A, B; moving A to 2 next gives row, B, A.
		series.moveTo(row, 0, changes);
		series.moveTo(first, 2, changes);
		assertEquals(0, series.indexOf(row));
		assertEquals(2, series.indexOf(first));
		// One undo of the set reverts both moves, in reverse order, back to A, B, row.
		changes.undo();
		assertEquals(0, series.indexOf(first));
		assertEquals(1, series.indexOf(second));
		assertEquals(2, series.indexOf(row));
		// prepareRedo reapplies both moves here, giving row, B, A again.
		changes.prepareRedo();
		assertEquals(0, series.indexOf(row));
		assertEquals(2, series.indexOf(first));
	}

	@Test
	public void shapeRemovalIsUndoneAtItsPlaceAndRedone() {
		JPanel parent = new JPanel(null);
		TestNode before = new TestNode();
		TestNode shape = new TestNode();
		TestNode after = new TestNode();
		parent.add(before);
		parent.add(shape);
		parent.add(after);
		shape.setBounds(5, 6, 30, 20);
		// The edit is built while the shape is still child 1 with bounds (5,6,30,20), so that is
		// the index and bounds undo must restore.
		ShapeRemovalEdit edit = new ShapeRemovalEdit(shape);
		parent.remove(shape);
		// Undo puts the shape back between before and after, at index 1, with its old bounds.
		edit.undo();
		assertSame(shape, parent.getComponent(1));
		assertEquals(new java.awt.Rectangle(5, 6, 30, 20), shape.getBounds());
		// Redo takes two calls; only after both is the shape off the panel, leaving two children.
		edit.prepareRedo();
		edit.finishRedo();
		assertNull(shape.getParent());
		assertEquals(2, parent.getComponentCount());
	}

	@Test
	public void fillBindingUndoSwapsKeptAndCurrentValue() {
		FillModel fill = new FillModel();
		fill.setRadius(2f);
		// The binding keeps radius 2 from construction. Each undo swaps kept and current values:
		// first 2 comes back, then 5.
		FillRadiusBinding binding = new FillRadiusBinding(fill);
		fill.setRadius(5f);
		binding.undo();
		assertEquals(2f, fill.getRadius(), 0f);
		binding.undo();
		assertEquals(5f, fill.getRadius(), 0f);
	}

	@Test
	public void shapeFollowsItsModelsReferencesUntilRemoved() {
		NodeSpec spec = new NodeSpec("Class");
		// The listener class is given to the spec by name, so the shape makes its listener from
		// that name.
		spec.setListenerClassName(ShapeModelListener.class.getName());
		NamedLeaf shape = new NamedLeaf(null, spec);
		ModelElement model = new ModelElement();
		shape.setModelElement(model);
		// The listener is kept in a local so events can still be fired at it after the shape
		// leaves its canvas.
		AbstractShapeListener listener = shape.getModelListener();
		assertTrue(shape.isModelAttached());
		ElementList references = new ElementList();
		// A "references" event hands the listener a new ElementList, which it then follows; later
		// changes to that list reach the shape.
		listener.propertyChange(new java.beans.PropertyChangeEvent(model, "references", null, references));
		ModelElement reference = new ModelElement();
		references.addMetaModelElement(reference);
		// isReferenced follows the list: true after an addition, false once the only reference is
		// removed.
		assertTrue(shape.isReferenced());
		references.removeMetaModelElement(reference);
		assertFalse(shape.isReferenced());
		// After removeFromCanvas, the userID event is expected to leave isModelAttached as it was.
		shape.removeFromCanvas();
		listener.propertyChange(new java.beans.PropertyChangeEvent(model, "userID", null, "u1"));
		assertTrue(shape.isModelAttached());
	}

	/** An imported element is made under its parent, named, documented and found by its file id. */
	@Test
	public void elementBuilderLoadsElementFoundByFileId() {
		ModelRepository repository = new ModelRepository(new Project());
		ModelLoadContext context = new ModelLoadContext(repository);
		ModelElement2 parent = repository.createElement("Package", "p");
		XmlElement xml = new XmlElement("element");
		// context.findElement looks elements up by this "id" attribute.
		xml.setAttribute("id", "f1");
		xml.setAttribute("name", "Order");
		xml.addChild("documentation").setText("Kept orders");
		ElementBuilder builder = new ElementBuilder(xml, parent, "Class");
		// load must run before getElement, since it builds the element under parent in the
		// context's repository.
		builder.load(context);
		ModelElement2 element = builder.getElement();
		assertSame(element, context.findElement("f1"));
		assertSame(parent, element.getParent());
		// The text of the "documentation" child ends up in DOCUMENTATION_PROPERTY.
		assertEquals("Kept orders", element.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY));
		assertEquals("Order", element.getName());
	}
}
