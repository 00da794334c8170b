/*
 * Exercises model elements created through a shared ModelRepository, which setUp replaces with a
 * fresh project's repository before every test. Most tests create elements by type name and
 * display name, wire them together and assert what the model reports back: linked attributes,
 * relationships by side, bindings, step lists, user ID pools, locks, copies, listeners and tree
 * nodes. A few tests stand apart from the repository: name generation, relative paths, settings
 * parsing, association rules, layout sizing and selection snapshots. Two tests write to temporary
 * folders on disk.
 */
package icons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the typed model elements: attributes, classes and their relationships, bindings,
 * flows of steps, test case steps, user ID pools and fields, locks, code details, child copies,
 * model schemas and code model containers.
 */
public class ModelElementsTest {

	/**
	 * Recreated before each test by setUp, so every element a test makes lives here unless the
	 * test builds its own repository or project.
	 */
	private ModelRepository repository;

	@Before
	public void setUp() {
		// A new Project per test keeps elements, pools and locks created by one test out of the
		// next.
		repository = new Project().getModelRepository();
	}

	@Test
	public void linkedAttributeFollowsNameAndType() {
		AttributeElement source = (AttributeElement) repository.createElement("Attribute", "orderId");
		AttributeTypeFormatter.setAttributeType(source, "int", "[]");
		AttributeElement target = (AttributeElement) repository.createElement("Attribute");

		// Linking with both flags set copies the source's name and its formatted type ("int" plus
		// "[]" gives "int[]") to the target.
		source.linkAttribute(target, true, true);
		assertEquals("orderId", target.getName());
		assertEquals("int[]", AttributeTypeFormatter.format(target));

		// Renaming only the source must reach the target, so the link stays live after
		// linkAttribute rather than copying once.
		source.setName("customerId");
		assertEquals("customerId", target.getName());
	}

	@Test
	public void rolesAndSystemsGiveTheirTaggedValueContainerLoadedAsAnId() throws Exception {
		ModelElement container = repository.createElement("TaggedValueContainer");
		RoleElement role = new RoleElement(repository.getProject());
		ElementData json = new ElementData();
		// Only the container's id is stored under taggedValues; r_load must turn it back into the
		// element through the LoadContext's repository, so the container has to exist before
		// loading.
		json.put("taggedValues", container.getId(), false);
		role.r_load(json, new LoadContext(repository));

		assertSame(container, role.getTaggedValueContainer());

		SystemElement system = new SystemElement(repository.getProject());
		// The same ElementData is loaded again into a SystemElement, which must resolve the id to
		// the same container.
		system.r_load(json, new LoadContext(repository));
		assertSame(container, system.getTaggedValueContainer());
	}

	@Test
	public void classFindsItsRelationshipsBySide() {
		AttributeKey order = (AttributeKey) repository.createElement("Class", "Order");
		AttributeKey item = (AttributeKey) repository.createElement("Class", "Item");
		Generalization generalization = (Generalization) repository.createElement("Generalization");
		// Item is the from side and Order the to side, so the generalization shows in item's
		// outgoing iterator and order's incoming array, and only item reports it as a
		// generalization.
		generalization.setFromModelElement(item);
		generalization.setToModelElement(order);

		assertSame(generalization, item.fromRelationshipIterator().next());
		assertArrayEquals(new ModelElement2[] { generalization }, ModelUtils2.getGeneralizations(item));
		assertEquals(0, ModelUtils2.getGeneralizations(order).length);
		assertFalse(order.fromRelationshipIterator().hasNext());
		assertArrayEquals(new Relationship[] { generalization }, order.toToRelationshipArray());
	}

	@Test
	public void classifierNameFollowsRenamesAndMoves() {
		ModelElement pkg = repository.createElement("Package", "Sales");
		ModelElement other = repository.createElement("Package", "Billing");
		ModelElement order = repository.createElement("Class", "Order");
		pkg.addChild(order);
		ClassifierController controller = new ClassifierController(order);
		// The display name joins the owning package name and the class name with "::".
		assertEquals("Sales::Order", controller.getDisplayName());

		pkg.setName("Shop");
		assertEquals("Shop::Order", controller.getDisplayName());
		// Moving the class into Billing re-parents it; later renames of the old package must not
		// show, so the name comes from the current parent, giving Accounts::Order.
		other.addChild(order);
		other.setName("Accounts");
		pkg.setName("Store");
		assertEquals("Accounts::Order", controller.getDisplayName());
	}

	@Test
	public void lastVisibilityWinsAndVirtualMakesTheCodeDetail() {
		Dependency generalization = (Dependency) repository.createModelElement("Dependency");
		// Of the words private, virtual and public, the last visibility word wins, while virtual
		// sets the flag on the code detail rather than the visibility property.
		VisibilityCodeEditor.applyVisibility(generalization, "private virtual public");
		assertEquals("public", generalization.getModelPropertyAsString("visibility"));
		assertTrue(generalization.getCodeDetail().isVirtual());
		// A string with no visibility word clears the visibility property to null and turns
		// virtual off, so each call resets both instead of adding to them.
		VisibilityCodeEditor.applyVisibility(generalization, "sealed");
		assertNull(generalization.getModelPropertyAsString("visibility"));
		assertFalse(generalization.getCodeDetail().isVirtual());
	}

	@Test
	public void bindingsAreFoundFromEitherSideAndRemoved() {
		ModelElement statement = repository.createElement("UseCaseStatement", "S");
		ModelElement useCase = repository.createElement("UseCase", "Pay");

		// The binding points at the use case and is found from the statement, and only the use
		// case side reports isTransitFrom.
		Binding binding = BindingResolver.bind(statement, null, useCase, null, true);
		assertSame(useCase, binding.getElement());
		assertArrayEquals(new Binding[] { binding }, BindingResolver.findBindings(statement));
		assertTrue(BindingResolver.isTransitFrom(useCase));
		assertFalse(BindingResolver.isTransitFrom(statement));

		// Unbinding from the statement side also clears the use case side, which then gives an
		// empty array rather than null.
		BindingResolver.unbind(statement, true);
		assertEquals(0, BindingResolver.getBindings(useCase).length);
	}

	@Test
	public void readingStepsOfAnEmptyFlowKeepsItUnchanged() {
		ElementRelation flow = (ElementRelation) repository.createElement("StepContainer", "Main");
		// Clearing the flag first lets the next assertion prove that asking an empty flow for its
		// steps returns null without marking the repository modified.
		repository.setModified(false);

		assertNull(flow.getStepContainer().toStepArray());
		assertFalse(repository.isModified());

		Step first = (Step) repository.createElement("Step", "Enter order");
		Step second = (Step) repository.createElement("Step", "Confirm");
		// Steps are added through getSteps() but read back through getStepContainer(), in the
		// order they were added.
		flow.getSteps().addMetaModelElement(first);
		flow.getSteps().addMetaModelElement(second);
		assertArrayEquals(new Step[] { first, second }, flow.getStepContainer().toStepArray());
	}

	@Test
	public void testCaseListsItsStepsAndTheirNestedSteps() {
		TestCase testCase = (TestCase) repository.createElement("TestCase", "Login");
		TestStep a = (TestStep) repository.createElement("TestCaseStep", "Enter name");
		TestStep b = (TestStep) repository.createElement("TestCaseStep", "Submit");
		TestStep inner = (TestStep) repository.createElement("TestCaseStep", "Wait");
		// Passing true creates the composite collection when it is missing; the same STEPS key on
		// step b nests inner under it.
		ElementCollection steps = testCase.getModelPropertyAsCompositeMetaModelElementCollection(TestCase.STEPS, true);
		steps.addMetaModelElement(a);
		steps.addMetaModelElement(b);
		b.getModelPropertyAsCompositeMetaModelElementCollection(TestCase.STEPS, true).addMetaModelElement(inner);

		// getItems lists only direct steps, so inner appears under b and not under the test case,
		// and a step with no nested steps gives null rather than an empty array.
		assertArrayEquals(new ChildElement[] { a, b }, testCase.getItemSet().getItems());
		assertArrayEquals(new ChildElement[] { inner }, b.getChildSet().getItems());
		assertNull(a.getChildSet().getItems());
	}

	@Test
	public void userIdIsUniqueWithinItsPoolAndCarriesThePoolName() {
		ModelElement pool = repository.createElement("Package", "REQ");
		// Marks the package as an ID pool, so user IDs of its children are checked and formatted
		// against it.
		PoolUtils.setIdPool(pool, true);
		ModelElement first = pool.createChild("Requirement", "A");
		ModelElement second = pool.createChild("Requirement", "B");

		assertTrue(PoolUtils.assignPool(first, "12", true));
		// The second element cannot take "12" because first already holds it in the same pool;
		// assignPool returns false and leaves second with empty pool text.
		assertFalse(PoolUtils.assignPool(second, "12", true));
		assertSame(pool, PoolUtils.findPoolOf(first));
		// The formatted id is the pool name, a dot, then the id: REQ and 12 give REQ.12.
		assertEquals("REQ.12", PoolUtils.formatId(first));
		assertEquals("", PoolUtils.poolTextOf(second));
	}

	@Test
	public void userIdFieldRefusesAnIdTakenInItsPoolOrTooLong() {
		ModelElement pool = repository.createElement("Package", "REQ");
		PoolUtils.setIdPool(pool, true);
		UseCase a = (UseCase) repository.createElement("UseCase", "A");
		UseCase b = (UseCase) repository.createElement("UseCase", "B");
		pool.addChild(a);
		pool.addChild(b);
		a.setUserId("1");
		b.setUserId("2");
		// The field edits b's USER_ID property and validates against the ids already held by b's
		// siblings in the pool.
		UserIdField field = new UserIdField(b.getModelPropertyByName(UseCase.USER_ID), repository, b);
		field.textField.setText("1");
		ValidationReport report = new ValidationReport();
		// Typing a's id 1 fails, and the first report message is the text UserIdRules builds for
		// that id.
		assertFalse(field.validateInput(report));
		assertEquals(UserIdRules.takenMessage("1"), report.getMessages().get(0).getText());
		// A 65-character id fails even though no element uses it, so length is checked as well as
		// uniqueness.
		field.textField.setText("x".repeat(65));
		assertFalse(field.validateInput(new ValidationReport()));
		// 3 is neither taken nor too long, so validation passes.
		field.textField.setText("3");
		assertTrue(field.validateInput(new ValidationReport()));
	}

	@Test
	public void inactiveLockIsOnlyGivenWhenAsked() {
		ModelElement element = repository.createElement("Package", "P");
		ElementLock lock = new ElementLock("ann");
		element.setLock(lock);
		// The lock is attached before being deactivated; afterwards getLock(true) hides it,
		// getLock(false) still returns it, and the inactive lock allows a user other than its
		// owner.
		lock.setActive(false);

		assertNull(element.getLock(true));
		assertSame(lock, element.getLock(false));
		assertTrue(lock.allows("bob"));
	}

	@Test
	public void anotherUsersActiveLockCannotBeModified() {
		ModelElement element = repository.createElement("Class", "Held");
		element.setElementLocked(true);
		// Prefixing the current user name makes the lock owner differ from the running user, so
		// the active lock must block modification.
		element.setLock(new ElementLock("someone-else-" + System.getProperty("user.name")));
		assertFalse(element.canModifyLocked());
		// getLock(true) still returns the lock here because it is active; deactivating it lifts
		// the block.
		element.getLock(true).setActive(false);
		assertTrue(element.canModifyLocked());
	}

	@Test
	public void itemsOfAReadOnlyContainerAreNotEditable() {
		ModelElement container = repository.createElement("Package", "code");
		Object item = new Object();
		// register ties a plain object to the container, so ModelContainer can answer for it; it
		// stays editable until the container marks its items read-only.
		container.register(item);
		assertTrue(ModelContainer.isEditable(item));

		container.setItemsReadOnly(true);
		assertFalse(ModelContainer.isEditable(item));
	}

	@Test
	public void nextNameCountsUpATrailingNumber() {
		// A name with no trailing number gets 2 appended, and a trailing number is incremented as
		// a number, so Main9 becomes Main10.
		assertEquals("Main2", NameGenerator.getInstance().nextName("Main"));
		assertEquals("Main10", NameGenerator.getInstance().nextName("Main9"));
	}

	@Test
	public void referencedFilesAreKeptRelativeToTheProjectFolder() {
		java.io.File project = new java.io.File("/work/p/model.vpp");
		// With the flag true, a path under the project file's folder becomes relative to that
		// folder: /work/p/docs/a.txt against /work/p/model.vpp gives docs/a.txt.
		String relative = PathUtils.makeRelativePath("/work/p/docs/a.txt", project, true);
		assertEquals("docs/a.txt", relative);
		// resolve reverses it to an absolute path in the platform's form, which is why the
		// expected value goes through File.getAbsolutePath.
		assertEquals(new java.io.File("/work/p/docs/a.txt").getAbsolutePath(), PathUtils.resolve(relative, project, true));
		// With the flag false, a URL is returned unchanged.
		assertEquals("http://x/a", PathUtils.makeRelativePath("http://x/a", project, false));
	}

	@Test
	public void projectReferencesAreSavedAndResolvedRelativeToTheProjectFile() throws Exception {
		java.io.File folder = java.nio.file.Files.createTempDirectory("refs").toFile();
		Project library = new Project();
		library.getModelRepository().createElement("Class", "Shared");
		// The library is saved first so the relative name library.vpp can be found next to
		// main.vpp in the same folder.
		library.save(new java.io.File(folder, "library.vpp"));

		Project project = new Project();
		project.getRegistry(true).addReference(new ProjectReference("Library", library.getProjectId(), "library.vpp"));
		java.io.File file = new java.io.File(folder, "main.vpp");
		project.save(file);
		Project loaded = new Project();
		// A fresh Project loads the file, so the reference comes from the saved registry and not
		// from the object that made it.
		loaded.load(file);

		ProjectReference reference = loaded.getRegistry(false).findReference("Library");
		// Resolving opens the library with the loaded project as its parent, and its Shared class
		// must be present.
		Project resolved = reference.resolve(loaded);
		assertSame(loaded, resolved.getParentProject());
		assertTrue(resolved.getModelRepository().exists("Class", "Shared"));
	}

	@Test
	public void mergedElementHandsOverChildrenAndReferences() {
		ModelElement source = repository.createElement("Package", "Old");
		ModelElement target = repository.createElement("Package", "New");
		ModelElement child = source.createChild("Class", "C");
		ModelElement user = repository.createElement("Class", "User");
		user.setModelPropertyAsMetaModelElement("owner", source);

		// Merging moves source's children to target, repoints properties that referred to source,
		// and marks source deleted.
		MergeSupport.merge(source, target);

		assertSame(target, child.getParent());
		assertSame(target, user.getModelPropertyAsMetaModelElement("owner"));
		assertTrue(source.isDeleted());
	}

	// ---- repository listeners, names and lookups

	@Test
	public void repoListenersHearRenamesAndAdditionsInTheirOwnStyle() {
		final List<String> heard = new ArrayList<String>();
		RepoListener listener = new RepoListener() {
			public void onPropertyChanged(ModelRepository repo, String property, Object oldValue, Object newValue) {
				// Only property names containing ickname are recorded, which keeps the nickname
				// event pair and drops any other property events.
				if (property.contains("ickname")) {
					heard.add(property);
				}
			}

			public void onRepositoryElementAdded(ModelRepository repo, ModelElement2 element) {
				heard.add("added " + element.getModelType());
			}
		};
		repository.addRepoListener(listener);
		ModelElement2 element = repository.createElement("Class", "Order");
		element.setName("Invoice");
		// Removed before the second rename, so Bill is not heard: the list holds one add and one
		// rename pair, willChangeNickname before nickname.
		repository.removeRepoListener(listener);
		element.setName("Bill");
		assertEquals("[added Class, willChangeNickname, nickname]", heard.toString());
	}

	@Test
	public void nameCacheAndElementLookupAroundEvents() {
		ModelNames names = new ModelNames();
		names.put("rootId", new String[] { "a", "b" });
		assertArrayEquals(new String[] { "a", "b" }, names.get("rootId"));
		// Putting null removes the cached names for that key.
		names.put("rootId", null);
		assertNull(names.get("rootId"));

		ModelElement4 pkg = new ModelElement4("pkg");
		ModelElement4 cls = new ModelElement4("Cls");
		InputEvent2 event = new InputEvent2("field", 'c');
		pkg.addChild(cls);
		cls.addChild(event);
		// findAncestor searches upward from the event and findDescendant downward from pkg; an
		// ancestor search does not match the start element itself, hence null when looking for
		// field from field.
		assertSame(pkg, ElementLookup2.findAncestor("pkg", event));
		assertSame(event, ElementLookup2.findDescendant("field", pkg));
		assertSame(pkg, ElementLookup2.find("pkg", event));
		assertNull(ElementLookup2.findAncestor("field", event));
	}

	@Test
	public void codeElementAppliesAndSelectsOnlyItsChildren() {
		ModelElement4 owner = new ModelElement4("owner");
		ModelElement4 child = new ModelElement4("child");
		ModelElement4 stranger = new ModelElement4("stranger");
		owner.addChild(child);
		// Selecting an element that is not a child is ignored, leaving no selection.
		owner.select(stranger);
		assertNull(owner.getSelectedElement());
		owner.select(child);
		assertSame(child, owner.getSelectedElement());
		// Applying a child makes it the element and sets the sync state to SYNC_UPDATE.
		owner.applyElement(child);
		assertSame(child, owner.getElement());
		assertEquals(ModelElement4.SYNC_UPDATE, owner.getSyncState());
	}

	@Test
	public void propertiesAreInheritedAndReadAsFlags() {
		ModelElement parent = (ModelElement) repository.createElement("Class", "P");
		ModelElement child = (ModelElement) repository.createElement("Attribute", "c");
		parent.addChild(child);
		parent.setModelPropertyAsString("BpmnInstantiate", "true");
		// With false only the child's own property is read, giving null; with true the lookup
		// falls back to the parent's value.
		assertNull(child.getProperty("BpmnInstantiate", false));
		assertEquals("true", child.getProperty("BpmnInstantiate", true));
		assertTrue(parent.getBooleanProperty("BpmnInstantiate"));
		// getBooleanProperty reads only the element's own value, so the child's flag is false.
		assertFalse(child.getBooleanProperty("BpmnInstantiate"));
		// childNameExists matches both type and name among direct children.
		assertTrue(parent.childNameExists("Attribute", "c"));
		assertFalse(parent.childNameExists("Attribute", "d"));
	}

	@Test
	public void stereotypeHolderTakesOverPlainStereotypeList() {
		ModelElement element = (ModelElement) repository.createElement("Class", "C");
		StereotypeHolder holder = element.getStereotypeHolder();
		holder.ensureHasStereotype("entity", repository);
		// The second call with the same stereotype adds nothing, leaving one entry, and the
		// element keeps returning the same holder.
		holder.ensureHasStereotype("entity", repository);
		assertSame(holder, element.getStereotypeHolder());
		assertEquals(1, holder.metaModelElementCount());
	}

	@Test
	public void folderReloadsItsFilesFromDisk() throws Exception {
		File dir = Files.createTempDirectory("model-folder").toFile();
		new File(dir, "sub").mkdir();
		new File(dir, "sub/b.txt").createNewFile();
		new File(dir, "a.txt").createNewFile();
		FolderNode2 folder = new FolderNode2(dir);
		folder.reload();
		// reload lists direct entries only, a.txt and sub, with a.txt first even though it was
		// created after sub; the sub folder node holds b.txt and points back to its parent.
		assertEquals(2, folder.getChildCount());
		assertEquals("a.txt", folder.getChildren()[0].getName());
		FolderNode2 sub = (FolderNode2) folder.findChild("sub");
		assertEquals(1, sub.getChildCount());
		assertSame(folder, sub.getParent());
	}

	@Test
	public void linkCommitsOnlyMovedPointsAndBlocksReuseBoxes() {
		FolderValue link = new FolderValue("Link");
		final List<Object> changes = new ArrayList<Object>();
		link.addPropertyChangeListener("points", e -> changes.add(e.getNewValue()));
		link.setPoints(new java.awt.Point(1, 2), new java.awt.Point(5, 6));
		// Only the first commit fires a points event; the second finds no pending change, so the
		// listener hears one value.
		link.commitChange();
		link.commitChange();
		assertEquals(1, changes.size());
		assertFalse(link.isChangePending());

		GraphBlockBoxes block = new GraphBlockBoxes("key", "Box");
		Box first = block.getBoxAt(0, new BoxOptions(false));
		// Asking again with equal options returns the same box, while options built with true give
		// a different one.
		assertSame(first, block.getBoxAt(0, new BoxOptions(false)));
		assertFalse(first == block.getBoxAt(0, new BoxOptions(true)));
	}

	@Test
	public void restrictedChoiceBoxReportsNoSelection() {
		final UpdateGuard guard = new UpdateGuard();
		ChoiceBox box = new ChoiceBox(new String[] { "x", "y" }, (GraphicsResources) guard, null);
		final int[] events = { 0 };
		box.addActionListener(e -> events[0]++);
		// While the guard is updating the change counts as restricted, and of the two selection
		// changes only one reaches the action listener.
		guard.setUpdating(true);
		box.setSelectedItem("y");
		assertTrue(guard.isRestricted());
		guard.setUpdating(false);
		box.setSelectedItem("x");
		assertEquals(1, events[0]);
	}

	@Test
	public void elementNameSettingsParseCodesAndSizes() {
		// Each line is name=alignment with an optional ,fontSize; Bad=x does not parse and is
		// dropped, and Actor (8, no size) comes before UseCase (size 12) although listed second.
		ElementNameSetting[] settings = ElementNameSettings.load(new ByteArrayInputStream(
				"UseCase=6,12\nActor=8\nBad=x\n".getBytes()));
		assertEquals(2, settings.length);
		assertEquals("Actor", settings[0].name);
		assertEquals(8, settings[0].alignment);
		assertNull(settings[0].fontSize);
		assertEquals(Integer.valueOf(12), settings[1].fontSize);
	}

	@Test
	public void collectionListenersOfEachKindHearAddsRemovesAndReorders() {
		ModelElementList list = new ModelElementList();
		ModelElement2 a = repository.createElement("Class", "A");
		ModelElement2 b = repository.createElement("Class", "B");
		final List<String> heard = new ArrayList<String>();
		list.addMetaModelElementCollectionListener(new ModelElementCollectionListener() {
			public void collectionReset(CollectionSource source) {
				heard.add("reset");
			}

			public void elementAdded(CollectionSource source, ModelElement2 element) {
				heard.add("+" + element.getName());
			}

			public void elementRemoved(CollectionSource source, ModelElement2 element) {
				heard.add("-" + element.getName());
			}
		});
		list.addMetaModelElement(a);
		list.addMetaModelElement(b);
		// Moving an element reports a reset instead of a remove and add, and adding b again while
		// present reports nothing, giving +A, +B, reset, -A.
		list.moveMetaModelElementToIndex(b, 0);
		list.removeMetaModelElement(a);
		list.addMetaModelElement(b);
		assertEquals("[+A, +B, reset, -A]", heard.toString());
	}

	@Test
	public void copierCopiesValuesAndPointsReferencesAtCopies() {
		ModelRepository other = new Project().getModelRepository();
		ModelElement2 type = other.createElement("Class", "Money");
		ModelElement2 source = other.createElement("Attribute", "price");
		source.setModelPropertyAsString("documentation", "the price");
		source.setModelPropertyAsInt("scale", 2);
		source.setModelPropertyAsMetaModelElement("type", type);
		ModelElement2 typeCopy = repository.createElement("Class", "Money");
		ModelElement2 target = repository.createElement("Attribute");
		// Registering typeCopy as the copy of type lets the copier point the target's type
		// reference at the copy in this repository instead of at the original in the other one.
		CopyContext context = new CopyContext(null, null);
		context.putCopy(type, typeCopy);
		// The copy takes the name, string and int properties and records target as source's copy
		// in the context.
		ModelCopier.getInstance().copy(source, target, context);
		assertEquals("price", target.getName());
		assertEquals("the price", target.getModelPropertyAsString("documentation"));
		assertEquals(2, target.getModelPropertyAsInt("scale"));
		assertSame(typeCopy, target.getModelPropertyAsMetaModelElement("type"));
		assertSame(target, context.getCopy(source));
	}

	@Test
	public void childrenAlreadyUnderTheParentAreNotCopiedAgain() {
		ModelRepository source = new ModelRepository(null);
		final ModelRepository target = new ModelRepository(null);
		ModelElement2 parent = target.createModelElement("Class");
		ModelElement2 kept = target.createModelElement("Attribute");
		parent.addChild(kept);
		ModelElement2 copied = source.createModelElement("Attribute");
		copied.setName("size");
		ChildCreatingNode node = new ChildCreatingNode();
		node.addChild(figureOf(kept));
		node.addChild(figureOf(copied));
		// The second argument returns the target repository for elements the node copies.
		CopyContext context = new CopyContext(null, () -> target);
		// kept is already a child of parent, so it is neither copied nor registered; copied comes
		// from another repository and gets a copy named size, leaving parent with two children.
		assertEquals(parent, node.createChildren(context, parent, null, null));
		assertEquals(2, parent.toChildrenArray().length);
		assertEquals("size", context.getCopy(copied).getName());
		assertFalse(context.isRegistered(kept));
		assertNull(context.getCopy(kept));
	}

	private static ClassFigure figureOf(ModelElement2 element) {
		// The empty braces make an anonymous subclass of ClassFigure that carries the element for
		// createChildren.
		ClassFigure figure = new ClassFigure("Attribute") {
		};
		figure.setModelElement(element);
		return figure;
	}

	@Test
	public void associationRulesConnectTypesOneWayOrBoth() {
		// The first flag sets direction: false allows only from the first type to the second, with
		// * matching any source type; true allows either order but only between the two named
		// types.
		AssociationRule oneWay = new AssociationRule(false, "*", "Requirement", new String[] { "Verify" }, null);
		AssociationRule bothWays = new AssociationRule(true, "Class", "Interface", null, null);
		assertTrue(oneWay.allows("TestCase", "Requirement"));
		assertFalse(oneWay.allows("Requirement", "TestCase"));
		assertTrue(bothWays.allows("Interface", "Class"));
		assertFalse(bothWays.allows("Class", "Package"));
	}

	@Test
	public void associationRulesAllowListedTypesOnly() {
		// Only Class is listed as an allowed source, and the null target list does not restrict
		// Actor as a target.
		AssociationRules rules = new AssociationRules(new String[] { "Class" }, null);
		assertTrue(rules.isAllowFrom("Class"));
		assertFalse(rules.isAllowFrom("Actor"));
		assertTrue(rules.isAllowTo("Actor"));
	}

	@Test
	public void schemaOfAModelTypeIsMadeFromItsRegisteredDescriptor() {
		// The schema is looked up by model type name and built from the descriptor registered for
		// it.
		ModelDescriptor schema = ModelUtils.findModelSchema("UIWebTextInput");
		assertTrue(schema instanceof UiWebTextInputDescriptor);
		assertEquals("Text", schema.getLabel());
		assertNotNull(schema.getProperty("dataType"));
	}

	@Test
	public void wrapLayoutAsksForASecondRowWhenNarrow() {
		javax.swing.JPanel panel = new javax.swing.JPanel(new WrapLayout(java.awt.FlowLayout.LEFT, 0, 0));
		for (int i = 0; i < 3; i++) {
			javax.swing.JComponent box = new javax.swing.JPanel();
			box.setPreferredSize(new java.awt.Dimension(40, 10));
			panel.add(box);
		}
		// With no width set, three 40-pixel boxes fit in one 10-pixel row; at width 90 only two
		// fit per row (80 wide), so the preferred size becomes two rows, 20 high and 80 wide.
		assertEquals(10, panel.getPreferredSize().height);
		panel.setSize(90, 100);
		assertEquals(20, panel.getPreferredSize().height);
		assertEquals(80, panel.getPreferredSize().width);
	}

	@Test
	public void folderNodeLoadsChildrenWhenAskedAndFollowsTheModel() {
		ModelElement2 pkg = repository.createElement("Class", "P");
		ModelElement2 a = repository.createElement("Attribute", "a");
		pkg.addChild(a);
		FolderNode node = new FolderNode(pkg, new TreeOptions());
		// Children load lazily on the first getChildCount, and later model changes are picked up,
		// so adding b raises the count to 2.
		assertFalse(node.isLoaded());
		assertEquals(1, node.getChildCount());
		assertTrue(node.isLoaded());
		pkg.addChild(repository.createElement("Attribute", "b"));
		assertEquals(2, node.getChildCount());
		assertSame(a, ((ElementTreeNode) node.getChildAt(0)).getModelElement());
		ElementTreeNode child = node.findChildFor(a);
		// A pattern that does not match the name a hides the node.
		child.applyFilter(java.util.regex.Pattern.compile("^x"));
		assertFalse(child.isVisible());
	}

	@Test
	public void selectionSnapshotIsRestoredByIdAndRefusedForUnknownIds() {
		StateElement a = (StateElement) repository.createElement("WFDState", "A");
		StateElement b = (StateElement) repository.createElement("WFDState", "B");
		SelectionOwner owner = () -> repository;
		SelectionState source = new SelectionState(owner, "s");
		// Forced and selected states are kept separately, and the selected order b, a is kept.
		source.setForcedStates(new DiagramState[] { a });
		source.setSelectedStates(new DiagramState[] { b, a });
		// The snapshot holds state ids, so the target resolves them through the owner's
		// repository.
		SelectionSnapshot2 snapshot = source.toSnapshot();
		SelectionState target = new SelectionState(owner, "t");
		assertTrue(target.applySnapshot(snapshot));
		assertArrayEquals(new DiagramState[] { a }, target.getForcedStates());
		assertArrayEquals(new DiagramState[] { b, a }, target.getSelectedStates());
		// An id no element has makes applySnapshot return false and leave the forced states null
		// instead of applying part of the snapshot.
		snapshot.selectedStateIds = new String[] { "missing" };
		SelectionState other = new SelectionState(owner, "o");
		assertFalse(other.applySnapshot(snapshot));
		assertNull(other.getForcedStates());
	}

	@Test
	public void selectionSnapshotKeepsItsIdsWhenWrittenAndReadBack() {
		SelectionSnapshot2 snapshot = new SelectionSnapshot2();
		snapshot.forceSelectedStateIds = new String[] { "a" };
		snapshot.selectedStateIds = new String[] { "b", "a" };
		XmlElement root = new XmlElement("Root");
		// Written under a Selection child of root and read back by the same name, keeping array
		// order.
		SelectionSnapshot2.write(snapshot, root, "Selection");
		SelectionSnapshot2 read = SelectionSnapshot2.read(root, "Selection");
		assertArrayEquals(new String[] { "a" }, read.forceSelectedStateIds);
		assertArrayEquals(new String[] { "b", "a" }, read.selectedStateIds);
	}
}
