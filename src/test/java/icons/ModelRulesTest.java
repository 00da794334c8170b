/*
 * Exercises the model layer on a fresh Project for each test: property storage and change events,
 * moving and deleting elements, ordered element lists and their undelete records, saving and
 * loading a project file with its file store, the resolver lookup by id, typed defaults, and the
 * tree nodes built over the repository.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the model: properties keep their values and announce changes, the tree and the
 * references stay consistent, a project file gives back what was saved, a file that is no
 * project fails to load, and the resolver finds an element's record by its id.
 */
public class ModelRulesTest {

	private Project project;

	private ModelRepository repository;

	@Before
	public void setUp() {
		project = new Project();
		repository = project.getModelRepository();
	}

	// ---------------------------------------------------------------- properties

	@Test
	public void propertyKeepsValueAndAnnouncesOnlyRealChanges() {
		ModelElement element = repository.createElement("Class", "Order");
		List<String> events = new ArrayList<String>();
		element.addPropertyChangeListener(e -> events.add(e.getPropertyName() + "=" + e.getNewValue()));

		element.setModelPropertyAsString("visibility", "public");
		// Setting the same value a second time must not fire, so the expected event list below has
		// only one visibility entry.
		element.setModelPropertyAsString("visibility", "public");
		element.setModelPropertyAsInt("rank", 3);

		assertEquals("public", element.getModelPropertyAsString("visibility"));
		assertEquals(3, element.getModelPropertyAsInt("rank"));
		// Each event is recorded as name=newValue, so the two real changes give exactly these two
		// entries, in the order they were made.
		assertEquals("[visibility=public, rank=3]", events.toString());
		assertTrue(project.isDirty());
	}

	@Test
	public void modelPropertyWritesThroughItsOwner() {
		ModelElement element = repository.createElement("Class", "Order");
		element.setModelPropertyAsInt("rank", 1);
		ModelProperty rank = element.getModelPropertyByName("rank");

		assertTrue(rank instanceof IntProperty);
		// The text "7" is taken as the int value and stored in the element, which the next
		// assertion reads through the element rather than the property.
		assertTrue(rank.setValueFromObject("7"));
		assertEquals(7, element.getModelPropertyAsInt("rank"));
		assertEquals(ModelProperty.TYPE_INT, rank.getPropertyType());
	}

	// ---------------------------------------------------------------- tree and references

	@Test
	public void addChildMovesTheChildAndGivesItAnAddress() {
		ModelElement first = repository.createElement("Package", "A");
		ModelElement second = repository.createElement("Package", "B");
		ModelElement child = first.createChild("Class", "C");

		// Adding the child to a second parent moves it, so the first parent ends with no children.
		second.addChild(child);

		assertEquals(0, first.childrenCount());
		assertSame(second, child.getParent());
		assertSame(child, second.getChildByName("Class", "C"));
		// The address joins the parent's name and the child's name with ::, giving B::C.
		assertEquals("B::C", child.getAddress());
		// Only A and B are roots, because C is a child and not a third root.
		assertEquals(2, repository.getRootElements().length);
	}

	@Test
	public void deletingAReferencedElementTakesItOutOfReferencingProperties() {
		ModelElement sprint = repository.createElement("Sprint", "S1");
		ModelElement story = repository.createElement("UserStory", "Login");
		// The first lookup passes true and adds the story to the collection it returns, while the
		// lookup after the delete passes no flag.
		sprint.getModelPropertyAsMetaModelElementCollection("userStories", true).addMetaModelElement(story);

		assertSame(sprint, ElementNamer.findReferencingElement(story, "Sprint", "userStories", true));

		story.delete(null);

		// Deleting the story must remove it from the sprint's collection as well as from the
		// repository.
		assertEquals(0, sprint.getModelPropertyAsMetaModelElementCollection("userStories").metaModelElementCount());
		assertNull(repository.findById(story.getId()));
	}

	@Test
	public void collectionMovesAndReordersItsElements() {
		ModelElementList list = new ModelElementList();
		ModelElement a = repository.createElement("Class", "a");
		ModelElement b = repository.createElement("Class", "b");
		ModelElement c = repository.createElement("Class", "c");
		list.addMetaModelElement(a);
		list.addMetaModelElement(b);
		list.addMetaModelElement(c);
		// A duplicate is refused with false and leaves the list as a, b, c.
		assertFalse(list.addMetaModelElement(b));

		list.moveMetaModelElementToIndex(c, 0);
		assertArrayEquals(new ModelElement[] { c, a, b }, list.toMetaModelElementArray());

		ModelElementList order = new ModelElementList();
		order.addMetaModelElement(b);
		// The order list names only b, so b goes first and the rest keep their relative order:
		// from c, a, b the list becomes b, c, a.
		list.reorderMetaModelElements(order);
		assertArrayEquals(new ModelElement[] { b, c, a }, list.toMetaModelElementArray());
	}

	@Test
	public void undeleteInfoPutsElementsBackWhereTheyWere() {
		ModelElementList list = new ModelElementList();
		ModelElement a = repository.createElement("Step", "a");
		ModelElement b = repository.createElement("Step", "b");
		ModelElement c = repository.createElement("Step", "c");
		list.addMetaModelElement(a);
		list.addMetaModelElement(b);
		list.addMetaModelElement(c);
		UndeleteInfo info = new UndeleteInfo();
		// Each index is taken just before its removal, against the list as it is then: a is at 0
		// in a, b, c, and c is at 1 in b, c.
		info.record(a, list.indexOfMetaModelElement(a));
		list.removeMetaModelElement(a);
		info.record(c, list.indexOfMetaModelElement(c));
		list.removeMetaModelElement(c);

		// The list is now just b, so putting c back at 1 and then a at 0 gives a, b, c, whereas
		// the opposite sequence would give a, c, b.
		info.restore(list);

		assertArrayEquals(new ModelElement[] { a, b, c }, list.toMetaModelElementArray());
	}

	// ---------------------------------------------------------------- persistence

	@Test
	public void projectFileGivesBackTheModel() throws Exception {
		ModelElement pkg = repository.createElement("Package", "Sales");
		ModelElement order = pkg.createChild("Class", "Order");
		ModelElement customer = repository.createElement("Class", "Customer");
		order.setModelPropertyAsString("documentation", "An order");
		order.setModelPropertyAsBoolean("abstract", true);
		order.setModelPropertyAsMetaModelElement("owner", customer);
		order.setModelPropertyAsCompositeMetaModelElement("detail", repository.createElement("Detail", "d"));
		// The try block closes the stream before the save, so the entry already holds all five
		// bytes when the project is written.
		try (OutputStream out = project.getFileStore().createEntry("notes/order.txt").openOutput()) {
			out.write("hello".getBytes(StandardCharsets.UTF_8));
		}
		File file = File.createTempFile("model", ".json");
		file.deleteOnExit();

		project.save(file);
		Project loaded = new Project();
		loaded.load(file);

		ModelElement copy = loaded.getModelRepository().findById(order.getId());
		assertEquals("Sales", copy.getParent().getName());
		assertEquals("An order", copy.getModelPropertyAsString("documentation"));
		assertTrue(copy.getModelPropertyAsBoolean("abstract"));
		ModelElement owner = (ModelElement) copy.getModelPropertyAsMetaModelElement("owner");
		assertEquals(customer.getId(), owner.getId());
		// The loaded owner's referenced-by list must hold exactly one entry, the copy that points
		// at it.
		assertEquals(1, owner.toReferencedByArray().length);
		assertEquals("d", copy.getModelPropertyAsCompositeMetaModelElement("detail").getName());
		// Only Sales and Customer count as roots, and the detail element is not among them after
		// loading even though it was created at root level.
		assertEquals(2, loaded.getModelRepository().getRootElements().length);
		assertEquals("hello", new String(loaded.getFileStore().getEntry("notes/order.txt").getContent(), StandardCharsets.UTF_8));
		assertFalse(loaded.isDirty());
	}

	/** Open Project reports a file that is no project (it catches the load's LoadException). */
	@Test(expected = LoadException.class)
	public void fileThatIsNoProjectFailsToLoadAsNoProject() throws Exception {
		File file = File.createTempFile("notes", ".vpp");
		file.deleteOnExit();
		// The file holds plain text rather than a saved project, so the load below must throw
		// LoadException.
		Files.write(file.toPath(), "hello".getBytes("UTF-8"));
		new Project().load(file);
	}

	@Test
	public void theResolverFindsAnElementsRecordByItsId() {
		ModelElement order = repository.createElement("Class", "Order");
		JsonObject found = ModelResolver.findElement(project, new TextValue(order.getId()));
		assertNotNull(found);
		assertEquals(order.getId(), found.getId());
		assertEquals(null, ModelResolver.findElement(project, new TextValue("no-such-id")));
	}

	@Test
	public void modelDefaultsAreTyped() {
		// Equality with Long.valueOf(0) requires the default to be a Long, and an Integer zero
		// would not be equal.
		assertEquals(Long.valueOf(0), ModelDefaults.getDefault("WFAndroidTabHost", "selectedIndex"));
		assertEquals(Boolean.TRUE, ModelDefaults.get("WFIOSSwitch", "isOn"));
		assertEquals("OFF", ModelDefaults.getDefault("WFAndroidSwitch", "deselectedText"));
	}

	// ---------------------------------------------------------------- model tree nodes

	@Test
	public void projectNodeShowsTheLiveRootElementsAgainAfterMoveUp() {
		repository.createElement("Package", "A");
		ModelElement b = repository.createElement("Package", "B");
		ProjectNode node = new ProjectNode(project, new TreeOptions());
		assertEquals(2, node.getChildCount());
		repository.createElement("Package", "C");
		// The roots change after the node was built: C is added and B deleted, which leaves A and
		// C for the node to show after moveUp.
		b.delete(null);
		node.moveUp();
		assertEquals(2, node.getChildCount());
		assertEquals("A", ((ElementTreeNode) node.getChildAt(0)).getName());
		assertEquals("C", ((ElementTreeNode) node.getChildAt(1)).getName());
	}

	@Test
	public void modelElementNodeFindsOnlyTheChildNodesOfTheGivenOwner() {
		TreeOptions options = new TreeOptions();
		ModelElementNode node = new ModelElementNode((NamedElement) repository.createElement("Package", "P"), options);
		ModelElement owner = repository.createElement("Class", "Owner");
		ModelElement other = repository.createElement("Class", "Other");
		ChildElementNode mine = new ChildElementNode(repository.createElement("Class", "x"), owner, options);
		node.addNode(mine);
		node.addNode(new ChildElementNode(repository.createElement("Class", "y"), other, options));
		// A folder node for the same owner is added so the test shows that only child element
		// nodes of that owner are returned.
		node.addNode(new FolderNode(owner, options));
		assertArrayEquals(new Object[] { mine }, node.findChildNodes(owner));
		assertEquals(0, node.findChildNodes(repository.createElement("Class", "z")).length);
	}
}
