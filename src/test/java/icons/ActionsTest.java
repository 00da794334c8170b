/*
 * Tests of the undo machinery and the model services around it, each run against a fresh
 * UndoHistory that setUp makes the current manager. Holder is the plain bean the edits change.
 * SizeEdit and SizeEntry are small undo records that swap the holder's size with a kept copy, so
 * one record serves for both undo and redo. The set helper records a SizeEdit before it changes
 * the size, and every recorded edit here keeps that order: snapshot first, then change. Later
 * tests cover the project store, element lists, stereotypes, drawing order, commands, selections,
 * locks, code-sync queues, source scanning, storyboard sync points, tagged value choices and
 * directory copies.
 */
package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Rules of the actions part: undo (change batches, change sets, recorded properties and
 * elements, setting changes, guards, the notifiers of undo and redo), the project store, element
 * lists, stereotypes and the drawing order of views, code synchronization queues, package nodes
 * and storyboard sync points.
 */
public class ActionsTest {

	/** A value holder with bean accessors, changed through the edits under test. */
	public static class Holder {
		private int size;

		public int getSize() {
			return size;
		}

		public void setSize(int size) {
			this.size = size;
		}
	}

	/** Swaps a holder's size, like the shape edits do. */
	static class SizeEdit extends UndoEdit {
		private final Holder holder;
		/**
		 * The size the next undo puts back. After each undo it holds the value just replaced, so
		 * the next call redoes. For example, with kept 0 and size 3, undo sets 0 and keeps 3, and
		 * the following call sets 3 again.
		 */
		private int kept;

		SizeEdit(Holder holder) {
			this.holder = holder;
			// The snapshot is taken at construction, so the edit must be made before the size
			// changes.
			this.kept = holder.getSize();
		}

		@Override
		public void undo() {
			// Swaps the current size with the kept one, which makes undo and redo the same
			// operation.
			int current = holder.getSize();
			holder.setSize(kept);
			kept = current;
		}
	}

	/** A change set entry for a holder, as the component states make them. */
	static class SizeEntry extends UndoAction {
		private final Holder holder;
		private int kept;

		SizeEntry(Holder holder) {
			super(holder);
			this.holder = holder;
			this.kept = holder.getSize();
		}

		@Override
		public void apply(ChangeSet changeSet) {
			// Restores the kept size and adds a fresh entry to the change set that snapshots the
			// size about to be replaced, so applying that set reverses this one. For example, with
			// kept 4 and size 7: value is 4, kept becomes 7, the new entry snapshots 7, and the
			// size becomes 4.
			int value = kept;
			kept = holder.getSize();
			changeSet.addUndo(new SizeEntry(holder));
			holder.setSize(value);
		}
	}

	/**
	 * Recreated for each test. Because setUp installs it in UndoContext, the batches, guards and
	 * change sets, which are given no manager, act on the history the test checks.
	 */
	private UndoManager manager;

	@Before
	public void setUp() {
		manager = new UndoHistory();
		UndoContext.getInstance().setCurrentManager(manager);
	}

	private void set(Holder holder, int size) {
		// The edit is recorded before the change because SizeEdit snapshots the size in its
		// constructor; recorded afterwards, it would keep the new value and its undo would change
		// nothing.
		manager.record(new SizeEdit(holder));
		holder.setSize(size);
	}

	@Test
	public void batchIsOneStepUndoneAndRedone() {
		Holder a = new Holder();
		Holder b = new Holder();
		ChangeBatch batch = new ChangeBatch();
		batch.add(new UndoLabel("Resize"));
		batch.begin(0);
		set(a, 1);
		set(b, 2);
		set(a, 3);
		batch.commit();

		// The three recorded edits form one step. Undo returns both holders to 0, their values
		// before the batch, and redo gives the last values: a is 3, not 1.
		assertEquals(1, manager.getUndoCount());
		manager.undo();
		assertEquals(0, a.getSize());
		assertEquals(0, b.getSize());
		assertTrue(manager.hasRedo());
		manager.redo();
		assertEquals(3, a.getSize());
		assertEquals(2, b.getSize());
	}

	@Test
	public void nestedBatchJoinsOuterAndUnrecordedBatchLeavesNoStep() {
		Holder a = new Holder();
		ChangeBatch outer = new ChangeBatch();
		outer.begin(0);
		set(a, 1);
		ChangeBatch inner = new ChangeBatch();
		// A batch begun inside another adds no step of its own, so the two edits count as one.
		inner.begin(0);
		set(a, 2);
		inner.end();
		outer.end();
		assertEquals(1, manager.getUndoCount());

		ChangeBatch quiet = new ChangeBatch();
		// In an unrecorded batch, set still records a SizeEdit, yet the count stays 1 and the
		// value 5 stays in place.
		quiet.beginUnrecorded();
		set(a, 5);
		quiet.end();
		assertEquals(1, manager.getUndoCount());
		assertEquals(5, a.getSize());
	}

	@Test
	public void changeSetUndoesEntriesNewestFirst() {
		Holder a = new Holder();
		ChangeSet changes = new ChangeSet();
		// The first entry snapshots 0 and the second snapshots 4. recordChange marks the set as
		// changed, and apply(null) pushes it as a single step. Undo applies the entries newest
		// first: 4, then 0, ending at 0. Oldest first would have ended at 4.
		changes.addUndo(new SizeEntry(a));
		a.setSize(4);
		changes.addUndo(new SizeEntry(a));
		a.setSize(7);
		changes.recordChange(Integer.valueOf(0), Integer.valueOf(7));
		changes.apply(null);

		assertEquals(1, manager.getUndoCount());
		manager.undo();
		assertEquals(0, a.getSize());
		manager.redo();
		assertEquals(7, a.getSize());

		// A set made with false does not count the entries added to it as changes.
		ChangeSet loading = new ChangeSet(false);
		loading.addUndo(new SizeEntry(a));
		assertFalse(loading.hasChanges());
	}

	@Test
	public void deletedElementComesBackWithItsChildren() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 owner = repository.createElement("Package", true);
		ModelElement2 element = repository.createElement("Class", true);
		owner.addChild(element);
		ModelElement2 child = element.createChild("Attribute", "x");

		// The insert command is recorded before the delete. Undo must bring back the element and
		// its child, with their parents and the id lookup.
		manager.record(new ElementInsertCommand(element, false));
		element.delete(null);
		assertTrue(child.isDeleted());

		manager.undo();
		assertFalse(element.isDeleted());
		assertFalse(child.isDeleted());
		assertEquals(owner, element.getParent());
		assertEquals(element, child.getParent());
		assertEquals(child, repository.getElementById(child.getId()));
		manager.redo();
		assertTrue(element.isDeleted());
	}

	@Test
	public void recordedModelPropertyIsRestored() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 element = repository.createElement("Class", true);
		ModelElement2 other = repository.createElement("Class", true);
		element.setModelPropertyAsInt("size", 3);
		ElementCollection items = element.getModelPropertyAsMetaModelElementCollection("items", true);

		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		// Each property is recorded before it changes. Both records fall in one batch, so one undo
		// restores the int and empties the collection.
		manager.record(element.getModelPropertyByName("size"));
		element.setModelPropertyAsInt("size", 7);
		manager.record(element.getModelPropertyByName("items"));
		items.addMetaModelElement(other);
		batch.end();

		manager.undo();
		assertEquals(3, element.getModelPropertyAsInt("size"));
		assertEquals(0, items.metaModelElementCount());
		manager.redo();
		assertEquals(7, element.getModelPropertyAsInt("size"));
		assertEquals(1, items.metaModelElementCount());
	}

	@Test
	public void settingChangeRestoresBeanProperty() {
		Holder a = new Holder();
		a.setSize(2);
		// Undo gives 2 and redo gives 9, so the setting change kept both the value before the edit
		// and the one after.
		manager.record(new SettingChange(a, "_size", Integer.TYPE));
		a.setSize(9);
		manager.undo();
		assertEquals(2, a.getSize());
		manager.redo();
		assertEquals(9, a.getSize());
	}

	@Test
	public void guardRollbackRevertsAndDropsEdits() {
		Holder a = new Holder();
		UndoGuard guard = new UndoGuard();
		guard.begin();
		set(a, 8);
		// Rollback reverts the edit made since begin and leaves no step in the history.
		guard.rollback();
		assertEquals(0, a.getSize());
		assertEquals(0, manager.getUndoCount());
	}

	@Test
	public void projectStoreSavesAtOutermostEndAndReadsBack() throws Exception {
		java.io.File file = java.io.File.createTempFile("store", ".bin");
		file.delete();
		Transaction store = Transaction.open(file, false, true);
		// The begins nest. Only the outer end writes the file, as the exists checks after each end
		// show.
		store.begin();
		store.begin();
		store.saveProjectProperties(new ProjectProperties("p1", "root", "{\"a\":1}"));
		store.getElements().put(new ElementRecord("e1", "Class", "Order", "root", "{}"));
		store.getElements().put(new ElementRecord("e2", "Package", "Sales", "root", "{}"));
		store.getDiagrams().put(new DiagramRecord("d1", "ERDiagram", "Tables", "{}"));
		store.end();
		assertFalse(file.exists());
		store.end();
		assertTrue(file.exists());

		Transaction read = Transaction.open(file, true, false);
		assertEquals("root", read.getProjectProperties().getRoot());
		assertEquals(1, read.getElements().findByType("Class").length);
		assertEquals("Order", read.getElements().findById("e1").getName());
		// A search over two types finds both the Class record and the Package record.
		assertEquals(2, read.elements().findElements("Class", "Package").length);
		assertEquals("Tables", read.getDiagrams().findByType("ERDiagram")[0].getName());
		file.delete();
	}

	@Test
	public void elementListReordersAndShowsOnlyModelElements() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 a = repository.createElement("Class", true);
		ModelElement2 b = repository.createElement("Class", true);
		ElementList list = new ElementList();
		list.add(a);
		list.add("a view");
		list.add(b);
		// After the move the list is b, a, "a view". The plain string counts as no model element,
		// so the count is 2, and index 1 among the model elements is a. Adding a again returns
		// false.
		list.moveElement(b, 0);
		assertEquals(b, list.get(0));
		assertEquals(2, list.metaModelElementCount());
		assertEquals(a, list.getMetaModelElementAt(1));
		assertFalse(list.addMetaModelElement(a));
	}

	@Test
	public void stereotypesAreAppliedAndRemovedByName() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 element = repository.createElement("Class", true);
		ActionHandler stereotypes = new ActionHandler(element, "stereotypes", "Stereotypes", true, new String[] { "Stereotype" });
		assertTrue(stereotypes.add("entity", repository));
		// A second add of the same name fails. The repository then lists one stereotype for Class.
		assertFalse(stereotypes.add("entity", repository));
		assertTrue(stereotypes.containsValue("entity"));
		assertEquals(1, ActionHandler.listStereotypes(repository, "Class").size());
		assertTrue(stereotypes.remove("entity"));
		assertFalse(stereotypes.contains("entity"));
	}

	@Test
	public void diagramOptionChangeIsUndone() {
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		assertFalse(diagram.isAlwaysShowReferenceAndSubdiagramResource());
		manager.record(new SettingChange(diagram, "_alwaysShowReferenceAndSubdiagramResource", Boolean.TYPE));
		diagram.setAlwaysShowReferenceAndSubdiagramResource(true);
		manager.undo();
		assertFalse(diagram.isAlwaysShowReferenceAndSubdiagramResource());
		manager.redo();
		assertTrue(diagram.isAlwaysShowReferenceAndSubdiagramResource());
	}

	@Test
	public void savedUndoStateComesBackAfterClear() {
		Holder a = new Holder();
		set(a, 4);
		set(a, 6);
		manager.undo();
		// The state is saved after one undo, so it holds one undo step (size 4) and one redo step
		// (size 6). After the clear and restore, redo gives 6 and two undos give 0, so both steps
		// came through.
		UndoState state = manager.saveState();
		manager.clearAllHistory();
		assertEquals(0, manager.getUndoCount());
		manager.restoreState(state, null);
		manager.redo();
		assertEquals(6, a.getSize());
		manager.undo();
		manager.undo();
		assertEquals(0, a.getSize());
	}

	@Test
	public void eventHubTellsRegisteredViewsUntilDeactivated() {
		EventHub hub = new EventHub();
		final List<Boolean> told = new ArrayList<Boolean>();
		// The callback receives the redone flag. Only the undone sequence reaches it, because the
		// hub is deactivated before the redo, so the list holds a single false.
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
		// The listener is registered through static methods and removed in finally, so it cannot
		// collect notifications from other tests.
		UiChangeNotifier.addListener(listener);
		try {
			UiChangeNotifier.notifyChange(null);
		} finally {
			UiChangeNotifier.removeListener(listener);
		}
		assertEquals(1, told.size());
	}

	@Test
	public void bringForwardAndSendBackwardStayWithinTheDrawingOrder() {
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		ComponentState a = new ComponentState("Class") {
		};
		ComponentState b = new ComponentState("Class") {
		};
		ComponentState c = new ComponentState("Class") {
		};
		diagram.addShape(a);
		diagram.addShape(b);
		diagram.addShape(c);
		// Moving a by 1 turns b, a, c into its listed order b, a, c from a, b, c. Moving c,
		// already last, by 1 returns false. Moving c by -5 stops at the front, giving c, b, a.
		assertTrue(diagram.moveShape(a, 1));
		assertArrayEquals(new ComponentState[] { b, a, c }, diagram.getChildren());
		assertFalse(diagram.moveShape(c, 1));
		assertTrue(diagram.moveShape(c, -5));
		assertArrayEquals(new ComponentState[] { c, b, a }, diagram.getChildren());
	}

	// ---------------------------------------------------------------- commands, selections, locks and code sync

	@Test
	public void diagramCommandsRunByIdAndOnlyExecuteMarksModified() {
		DiagramElement3 diagram = new DiagramElement3("ClassDiagram");
		// A one-element array, so the anonymous Runnable can count its runs.
		final int[] runs = new int[1];
		diagram.registerCommand("layout", new Runnable() {
			public void run() {
				runs[0]++;
			}
		});
		// invokeAction runs the command and leaves the diagram unmodified. executeCommand runs it
		// and marks the diagram modified. An unknown id returns false.
		diagram.setModified(false);
		assertTrue(diagram.invokeAction("layout"));
		assertFalse(diagram.isModified());
		assertTrue(diagram.executeCommand("layout"));
		assertTrue(diagram.isModified());
		assertEquals(2, runs[0]);
		assertFalse(diagram.executeCommand("unknown"));
	}

	@Test
	public void actionContextNumbersLoopsAndFindsLinkedOwners() {
		ActionContext context = new ActionContext(null, new ViewOptions());
		Object first = new Object();
		Object second = new Object();
		// Style ids are numbered in first-seen order, and an object seen again gets its old
		// number. An object linked to nothing has no element.
		assertEquals(0, context.getStyleId(first));
		assertEquals(1, context.getStyleId(second));
		assertEquals(0, context.getStyleId(first));
		assertEquals(null, context.findElement(first));
	}

	@Test
	public void selectionKeepsLeadAndLabelOnlyForSingleItem() {
		Selection selection = new Selection();
		// The second add of "a" adds nothing, so there are two items. With more than one item the
		// selection is not single, and its label cannot be edited.
		selection.add("a", false);
		selection.add("b", true);
		selection.add("a", false);
		assertEquals(2, selection.getItems().size());
		assertFalse(selection.isSingle());
		assertFalse(selection.canEditLabel());
		selection.clear();
		assertTrue(selection.isEmpty());
	}

	@Test
	public void lockIsSetAndLiftedByItsUser() {
		ModelRepository repository = new ModelRepository();
		ModelElement2 element = repository.createElement("Class", true);
		element.lockWithUI(null);
		assertTrue(element.isElementLocked());
		// The lock records the system user name. After unlock, no lock remains.
		assertEquals(System.getProperty("user.name"), element.getLock(true).getUser());
		element.unlock(null);
		assertFalse(element.isElementLocked());
		assertEquals(null, element.getLock(true));
	}

	/** A sync context that only notes when the run prepares and ends. */
	static class NotingContext extends SyncContext {
		final List<String> log;

		NotingContext(List<String> log) {
			super(null);
			this.log = log;
		}

		@Override
		public void prepare() {
			log.add("prepare");
		}

		@Override
		public void finish() {
			log.add("finish");
		}
	}

	/** Notes its runs; fails when its element is named "bad". */
	static class NotingAction extends CodeSyncAction {
		/**
		 * Logs each sync as kind:name and each post step as post:name. The sync throws for an
		 * element named "bad".
		 */
		final List<String> log;
		final String kind;

		NotingAction(List<String> log, String kind) {
			this.log = log;
			this.kind = kind;
		}

		@Override
		public void executeSync(SyncContext context) {
			if ("bad".equals(getElement().getName())) {
				throw new IllegalStateException("bad");
			}
			log.add(kind + ":" + getElement().getName());
		}

		@Override
		public void postSync(SyncContext context) {
			log.add("post:" + getElement().getName());
		}
	}

	@Test
	public void syncQueueRunsAcceptedElementsThenOwnersChildrenAndFinishesAll() {
		final List<String> log = new ArrayList<String>();
		CodeActionFactory packages = new CodeActionFactory() {
			// Registers the owner, which gets the owner's children step queued, and adds a sync
			// action for the element. handleChildren adds a children action, and accepts takes
			// only elements in sync state 'c'.
			public void handleCodeElement(ModelElement4 element, SyncActionQueue output) {
				output.registerElement(element.getOwner());
				NotingAction action = new NotingAction(log, "sync");
				action.setElement(element);
				output.addAction(action);
			}

			public void handleChildren(ModelElement4 parent, SyncActionQueue output) {
				NotingAction action = new NotingAction(log, "children");
				action.setElement(parent);
				output.addAction(action);
			}

			public SyncChildAction createChildAction(ModelElement4 parent) {
				return null;
			}

			public boolean accepts(ModelElement4 element) {
				return element.getSyncState() == 'c';
			}
		};
		ModelNode3 root = new ModelNode3("root");
		ModelNode3 a = new ModelNode3("a");
		ModelNode3 bad = new ModelNode3("bad");
		ModelNode3 kept = new ModelNode3("kept");
		root.addChild(a);
		root.addChild(bad);
		root.addChild(kept);
		// Only a and bad are accepted; kept stays in another state and leaves no entry.
		a.setSyncState('c');
		bad.setSyncState('c');

		SyncActionQueue queue = new SyncActionQueue();
		queue.registerFactory(ModelNode3.class, packages);
		queue.collect(root);
		queue.run(new NotingContext(log));

		// prepare, then sync:a. bad throws and logs no sync entry. children:root comes from
		// registering the owner. Then the post steps for a, bad and root, where bad's post step
		// runs although its sync failed, and finally finish. The queue is empty after the run.
		assertEquals(java.util.Arrays.asList("prepare", "sync:a", "children:root", "post:a", "post:bad", "post:root", "finish"), log);
		assertEquals(0, queue.getActions().length);
	}

	@Test
	public void cancelledSyncActionIsNotFinished() {
		final List<String> log = new ArrayList<String>();
		final ModelElement4 element = new ModelElement4("x");
		AbstractSyncAction failing = new AbstractSyncAction() {
			public void perform(SyncRequest request) {
				// The failing action cancels itself during perform. The expected log holds neither
				// its perform nor its finish, only the working action's two entries between
				// prepare and finish.
				SyncQueue.getInstance().cancel(this);
			}

			public void finish(SyncRequest request) {
				log.add("finish failing");
			}
		};
		AbstractSyncAction working = new AbstractSyncAction() {
			public void perform(SyncRequest request) {
				log.add("perform " + getElement().getName());
			}

			public void finish(SyncRequest request) {
				log.add("finish working");
			}
		};
		failing.setElement(element);
		working.setElement(element);
		SyncQueue.getInstance().add(failing);
		SyncQueue.getInstance().add(working);
		SyncQueue.getInstance().run(new NotingContext(log));
		assertEquals(java.util.Arrays.asList("prepare", "perform x", "finish working", "finish"), log);
	}

	@Test
	public void packageNodeNamesItsPackageFromEnclosingNodes() {
		ModelNode3 root = new ModelNode3("");
		ModelNode3 a = new ModelNode3("a");
		ModelNode3 b = new ModelNode3("b");
		root.addChild(a);
		a.addChild(b);
		// The root's empty name is left out, so b inside a is named "a.b". Its content is the
		// package line followed by a blank line, and the root's content is empty.
		assertEquals("a.b", CodeNames.getPackageName(b));
		assertEquals("package a.b;\n\n", b.getContent());
		assertEquals("", root.getContent());
	}

	@Test
	public void sourceDeclarationsAreFoundWithTheirBodies() {
		String source = "package p;\n\npublic class Outer\n{\n   static class Inner\n   {\n      void f() { }\n   }\n}\n";
		int inner = SourceFiles.findDeclaration(source, "Inner");
		int end = SourceFiles.findBodyEnd(source, SourceFiles.findBodyStart(source, inner));
		// findDeclaration points at the start of the modifiers. findBodyEnd returns the index of
		// the closing brace, so end + 1 includes that brace in the substring.
		assertEquals("static class Inner\n   {\n      void f() { }\n   }", source.substring(inner, end + 1));
		int outerEnd = SourceFiles.findBodyEnd(source, SourceFiles.findBodyStart(source, SourceFiles.findDeclaration(source, "Outer")));
		// The source ends with a closing brace and a newline, so Outer's body ends at length - 2.
		assertEquals(source.length() - 2, outerEnd);
		ModelObject shape = new ModelObject("Shape");
		shape.setModifiers(java.lang.reflect.Modifier.PUBLIC | java.lang.reflect.Modifier.ABSTRACT);
		// The bit mask PUBLIC | ABSTRACT becomes the modifiers "public abstract" before the class
		// keyword.
		assertEquals("public abstract class Shape", SourceFiles.declarationOf(shape));
	}

	@Test
	public void storyboardSyncPointTellsListenersAgainOnUndo() {
		final int[] told = new int[1];
		Runnable listener = new Runnable() {
			public void run() {
				told[0]++;
			}
		};
		StoryboardChanges.addListener(listener);
		try {
			StoryboardChanges.sync(new ChangeRecorder(manager));
			// The sync tells listeners once. Undoing the step it recorded tells them again, and a
			// sync with null tells them a third time.
			assertEquals(1, told[0]);
			manager.undo();
			assertEquals(2, told[0]);
			StoryboardChanges.sync(null);
			assertEquals(3, told[0]);
		} finally {
			StoryboardChanges.removeListener(listener);
		}
	}

	@Test
	public void fixedChoiceTypesAreYesNoOrEnumerationsOfTheFixedChoices() {
		// The yes/no type is a fixed choice even with null values. An enumeration (2) qualifies
		// only when all its values are among the fixed choices, and type 0 never does, even with a
		// fixed choice as its value.
		assertTrue(TaggedValueDefinition.isFixedChoiceType(TaggedValue.TYPE_BOOLEAN, null));
		assertTrue(TaggedValueDefinition.isFixedChoiceType(2, new String[] { TaggedValueDefinition.FIRST_CHOICE, TaggedValueDefinition.SECOND_CHOICE }));
		assertFalse(TaggedValueDefinition.isFixedChoiceType(2, new String[] { "Low", "High" }));
		assertFalse(TaggedValueDefinition.isFixedChoiceType(0, new String[] { TaggedValueDefinition.FIRST_CHOICE }));
	}

	/** Exporting a project copies its directory tree; a missing source copies nothing. */
	@Test
	public void copyDirectoryCopiesTheWholeTree() throws Exception {
		java.io.File root = java.nio.file.Files.createTempDirectory("copytree").toFile();
		java.io.File source = new java.io.File(root, "project");
		new java.io.File(source, "sub").mkdirs();
		java.nio.file.Files.write(new java.io.File(source, "sub/model.xml").toPath(), "abc".getBytes("UTF-8"));
		java.io.File target = new java.io.File(root, "out.vpp");
		// The copy recreates sub/model.xml with the same bytes. A missing source returns false and
		// creates no target.
		assertTrue(new FileUtils().copyDirectory(source, target));
		assertEquals("abc", new String(java.nio.file.Files.readAllBytes(new java.io.File(target, "sub/model.xml").toPath()), "UTF-8"));
		assertFalse(new FileUtils().copyDirectory(new java.io.File(root, "missing"), new java.io.File(root, "none")));
		assertFalse(new java.io.File(root, "none").exists());
	}
}
