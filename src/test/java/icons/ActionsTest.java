package icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/**
 * Undo rules of the actions part: change batches, change sets, recorded properties and
 * elements, setting changes and guards.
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
		private int kept;

		SizeEdit(Holder holder) {
			this.holder = holder;
			this.kept = holder.getSize();
		}

		@Override
		public void undo() {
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
			int value = kept;
			kept = holder.getSize();
			changeSet.addUndo(new SizeEntry(holder));
			holder.setSize(value);
		}
	}

	private UndoManager manager;

	@Before
	public void setUp() {
		manager = new UndoHistory();
		UndoContext.getInstance().setCurrentManager(manager);
	}

	private void set(Holder holder, int size) {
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
		inner.begin(0);
		set(a, 2);
		inner.end();
		outer.end();
		assertEquals(1, manager.getUndoCount());

		ChangeBatch quiet = new ChangeBatch();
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
		guard.rollback();
		assertEquals(0, a.getSize());
		assertEquals(0, manager.getUndoCount());
	}
}
