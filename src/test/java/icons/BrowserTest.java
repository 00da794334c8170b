/*
 * Builds a small project and checks the BrowserTree made from it. Roots and children come sorted
 * by name. A pattern filter keeps matches with their ancestors, and a null pattern restores the
 * full tree. Checking a parent also checks the rows under it. The last two tests check how
 * stereotype choices are ordered and how ClassUpdater turns a class's operations into interface
 * operations.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/** The model browser: what a project shows, how a name pattern prunes it, and checking rows. */
public class BrowserTest {

	/**
	 * Casts the row to DefaultMutableTreeNode and names its user object with
	 * NodeComparator.nameOf, so assertions compare element names rather than node objects.
	 */
	private static String name(Object node) {
		return NodeComparator.nameOf(((DefaultMutableTreeNode)node).getUserObject());
	}

	private static Project sampleProject() {
		Project project = new Project();
		ModelRepository model = project.getModel();
		ModelElement sales = model.createModelElement("Package");
		sales.setName("Sales");
		ModelElement order = model.createModelElement("Class");
		order.setName("Order");
		sales.addChild(order);
		ModelElement customer = model.createModelElement("Class");
		customer.setName("Customer");
		sales.addChild(customer);
		ModelElement billing = model.createModelElement("Package");
		billing.setName("Billing");
		// Billing is never added to a parent, so the project has two root elements; it is created
		// after Sales, which lets the ordering checks tell sorting apart from creation order.
		return project;
	}

	@Test
	public void projectShowsRootElementsSortedAndNestedOnesUnderTheirParent() {
		BrowserTree browser = new BrowserTree(sampleProject());
		ProjectNode3 root = (ProjectNode3)browser.getModel().getRoot();
		assertEquals(2, root.getChildCount());
		// Billing comes before Sales although it was created later, and Customer comes before
		// Order, so the order follows the names.
		assertEquals("Billing", name(root.getChildAt(0)));
		assertEquals("Sales", name(root.getChildAt(1)));
		DefaultMutableTreeNode sales = (DefaultMutableTreeNode)root.getChildAt(1);
		assertEquals("Customer", name(sales.getChildAt(0)));
		assertEquals("Order", name(sales.getChildAt(1)));
		assertTrue(root.getChildAt(0).isLeaf());
	}

	@Test
	public void filterKeepsMatchesWithTheirParentsAndWiderPatternBringsBackPruned() {
		BrowserTree browser = new BrowserTree(sampleProject());
		// Only Order matches "Ord", so Sales stays as its parent while Customer and Billing are
		// pruned.
		browser.filter(Pattern.compile("Ord"));
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)browser.getModel().getRoot();
		assertEquals(1, root.getChildCount());
		DefaultMutableTreeNode sales = (DefaultMutableTreeNode)root.getChildAt(0);
		assertEquals("Sales", name(sales));
		assertEquals(1, sales.getChildCount());
		assertEquals("Order", name(sales.getChildAt(0)));

		// A null pattern removes the filter; the root is read from the model again before
		// counting, and both roots must come back.
		browser.filter(null);
		root = (DefaultMutableTreeNode)browser.getModel().getRoot();
		assertEquals(2, root.getChildCount());
	}

	@Test
	public void checkingAParentChecksEverythingShownUnderIt() {
		Project project = sampleProject();
		BrowserTree browser = new BrowserTree(project);
		DefaultMutableTreeNode root = (DefaultMutableTreeNode)browser.getModel().getRoot();
		DefaultMutableTreeNode sales = (DefaultMutableTreeNode)root.getChildAt(1);
		// With the third argument true, checking Sales also checks what is shown under it: Sales,
		// Customer and Order make 3.
		browser.applyEdit(sales.getUserObject(), true, true);
		assertEquals(3, browser.getCheckedElements().size());
		assertTrue(browser.isChecked(((DefaultMutableTreeNode)sales.getChildAt(1)).getUserObject()));
		browser.applyEdit(sales.getUserObject(), false, true);
		assertEquals(0, browser.getCheckedElements().size());
	}

	@Test
	public void stereotypesInUseComeFirstAndAreSortedAgainForDisplay() {
		ModelRepository model = new Project().getModel();
		// entity is recorded twice and control once for Class; boundary and utility are never
		// recorded.
		model.getTracker().recordStereotype("Class", "entity");
		model.getTracker().recordStereotype("Class", "entity");
		model.getTracker().recordStereotype("Class", "control");
		ArrayList names = new ArrayList(Arrays.asList("boundary", "control", "entity", "utility"));
		StereotypeChoices choices = StereotypeSupport.buildChoices(names, "Class", model, String.CASE_INSENSITIVE_ORDER);
		// The used stereotypes lead, followed by the unused ones in their given order, and this
		// mixed order is why a display sort is flagged.
		assertEquals(Arrays.asList("entity", "control", "boundary", "utility"), choices.getItems());
		assertTrue(choices.isSortNeeded());
		// Nothing is recorded for Actor, so the list keeps its input order and needs no sort.
		StereotypeChoices unused = StereotypeSupport.buildChoices(names, "Actor", model, String.CASE_INSENSITIVE_ORDER);
		assertEquals(names, unused.getItems());
		assertFalse(unused.isSortNeeded());
	}

	@Test
	public void classTurnedInterfaceHasPublicAbstractOperations() {
		ModelRepository model = new Project().getModel();
		ModelElement type = model.createModelElement("Class");
		ModelElement operation = model.createModelElement("Operation");
		operation.setModelPropertyAsString("visibility", "private");
		type.addChild(operation);
		// The operation starts private; after the update it must be abstract and public.
		ClassUpdater.updateInterface(type);
		Iterator it = type.childIterator("Operation");
		ModelElement2 updated = (ModelElement2) it.next();
		assertTrue(updated.getModelPropertyAsBoolean("abstract"));
		assertEquals("public", updated.getModelPropertyAsString("visibility"));
	}
}
