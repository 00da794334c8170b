/*
 * Holds one undoable step made of mixed entries. add and setProperty append to a list in call
 * order, apply hands the set to the editable undo manager, and undo and prepareRedo walk that list
 * in opposite directions. Each walk replays UndoAction entries into a throwaway unrecorded set, so
 * any entries the replay produces are dropped. Failures during a replay are gathered in getErrors
 * and logged, and the walk goes on. An optional NodeChangeMap indexes entries by the node they
 * touch, and dispose releases every entry and empties the set, after which an undo does nothing.
 */
package icons;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The changes of one edit to wireframe components, undone and redone as one step. Component
 * states add an UndoAction entry (keeping the old value) before they change a value; undo applies
 * the entries newest first, which swaps the old values back in, and redo applies them again
 * oldest first. A ChangeSet(false) is not recorded: it is used where values are loaded, and its
 * entries are dropped as they come. The add methods (add, addUndo, addChange, addCommand) and
 * the change notes (recordChange, record and the typed forms) are the callers' names for the same
 * two operations.
 */
public class ChangeSet extends UndoItemBase implements UndoableStep {
	/**
	 * Fixed at construction; when false, every write still happens but nothing is kept for undo.
	 */
	private final boolean recorded;
	/**
	 * Undo entries in call order: UndoAction objects, UndoItem objects, and the PropertyEdit
	 * objects from the property writes.
	 */
	private final List entries = new ArrayList();
	/**
	 * Each note is a two-element array {old, new}; notes feed only getOldValue, getNewValue,
	 * hasChanges and the step description, never undo.
	 */
	private final List notes = new ArrayList();
	/**
	 * Runtime exceptions caught while entries were replayed; nothing here clears them, dispose
	 * included.
	 */
	private final ArrayList errors = new ArrayList();
	private final List skipped = new ArrayList();
	/**
	 * Null unless tracking was asked for in the constructor or getChanges(true) created the map.
	 */
	private NodeChangeMap nodes;

	public ChangeSet() {
		this(true);
	}

	public ChangeSet(boolean recorded) {
		this(recorded, false);
	}

	/**
	 * @param recorded whether the entries are kept as an undo step
	 * @param trackNodes whether the changed nodes are tracked in getChanges from the start
	 */
	public ChangeSet(boolean recorded, boolean trackNodes) {
		this.recorded = recorded;
		if (trackNodes) {
			nodes = new NodeChangeMap();
		}
	}

	public boolean isRecorded() {
		return recorded;
	}

	/**
	 * Keeps entry for undo; an unrecorded set drops it. The entry is an UndoAction, an undo item
	 * (such as an element insert command), or a state such as a model property, for which the
	 * current undo manager makes the item that restores it.
	 */
	public void add(Object entry) {
		// Null entries are ignored whether or not the set is recorded.
		if (entry == null) {
			return;
		}
		// An unrecorded set releases an UndoAction at once; an UndoItem or any other entry is
		// simply dropped.
		if (!recorded) {
			if (entry instanceof UndoAction) {
				((UndoAction) entry).release();
			}
			return;
		}
		Object kept = entry;
		// Any other object is turned into an item by the current undo manager; with no manager, or
		// when the manager makes no item, nothing is kept.
		if (!(entry instanceof UndoAction) && !(entry instanceof UndoItem)) {
			UndoManager current = UndoManager.getCurrent();
			kept = current != null ? current.createItem(entry) : null;
			if (kept == null) {
				return;
			}
		}
		entries.add(kept);
		// Only UndoAction entries are indexed by node, and only while tracking; an ElementHolder
		// subject is indexed under its element.
		if (kept instanceof UndoAction && nodes != null) {
			Object node = nodeOf(((UndoAction) kept).getSubject());
			if (node != null) {
				nodes.addChange(node, kept);
			}
		}
	}

	public void addUndo(Object entry) {
		add(entry);
	}

	public void addChange(Object entry) {
		add(entry);
	}

	public void addCommand(Object entry) {
		add(entry);
	}

	private static Object nodeOf(Object subject) {
		if (subject instanceof ElementHolder) {
			return ((ElementHolder) subject).getElement();
		}
		return subject;
	}

	/**
	 * Writes a property of a model element; in a recorded set the old value is kept for undo.
	 * The other names below (putProperty, recordProperty, writeProperty, setAttribute, record and
	 * the typed put methods) are the callers' names for the same write.
	 */
	public void setProperty(ModelElement2 target, String name, Object value) {
		// The edit is made before the write so it captures the old value: a property at 2 set to 5
		// keeps 2, and undo writes 2 back.
		PropertyEdit edit = new PropertyEdit(target, name);
		// The value doubles as its own type sample, so a null value on an element that lacks the
		// property goes through the string accessor as null.
		writeProperty(target, name, value, value);
		if (recorded) {
			entries.add(edit);
			if (nodes != null) {
				nodes.addChange(target, edit);
			}
		}
	}

	public void putProperty(ModelElement2 target, String name, Object value) {
		setProperty(target, name, value);
	}

	public void recordProperty(ModelElement2 target, String name, Object value) {
		setProperty(target, name, value);
	}

	public void writeProperty(ModelElement2 target, String name, Object value) {
		setProperty(target, name, value);
	}

	public void setAttribute(ModelElement2 target, String name, Object value) {
		setProperty(target, name, value);
	}

	public void record(ModelElement2 target, String name, Object value) {
		setProperty(target, name, value);
	}

	public void putInt(ModelElement2 target, String name, int value) {
		setProperty(target, name, Integer.valueOf(value));
	}

	public void putBoolean(ModelElement2 target, String name, boolean value) {
		setProperty(target, name, Boolean.valueOf(value));
	}

	public void putString(ModelElement2 target, String name, String value) {
		setProperty(target, name, value);
	}

	/**
	 * A null array clears the property.
	 */
	public void putStringArray(ModelElement2 target, String name, String[] value) {
		// The empty-array sample keeps a null value on the string-array accessor when the element
		// lacks the property; unlike setProperty, this edit is not indexed by node.
		PropertyEdit edit = new PropertyEdit(target, name);
		writeProperty(target, name, value, new String[0]);
		if (recorded) {
			entries.add(edit);
		}
	}

	static Object readProperty(ModelElement2 target, String name) {
		ModelProperty property = target.getModelPropertyByName(name);
		return property != null ? property.getValueAsObject() : null;
	}

	/**
	 * Writes through the element's property of that name, or when it has none yet, through the
	 * typed accessor that fits the value (typeSample stands for a null value).
	 */
	static void writeProperty(ModelElement2 target, String name, Object value, Object typeSample) {
		// An existing property takes the value as an object whatever its type; the typed accessors
		// below apply only when the element has no property of that name yet.
		ModelProperty property = target.getModelPropertyByName(name);
		if (property != null) {
			property.setValueFromObject(value);
		} else if (typeSample instanceof Integer) {
			// The value is cast and unboxed to the sample's type, so here it must be a non-null
			// value of that type.
			target.setModelPropertyAsInt(name, ((Integer) value).intValue());
		} else if (typeSample instanceof Boolean) {
			target.setModelPropertyAsBoolean(name, ((Boolean) value).booleanValue());
		} else if (typeSample instanceof String[]) {
			target.setModelPropertyAsStringArray(name, (String[]) value);
		} else if (typeSample instanceof ModelElement2) {
			target.setModelPropertyAsMetaModelElement(name, (ModelElement2) value);
		} else {
			// Any other sample, null included, stores the value's text, or null for a null value.
			target.setModelPropertyAsString(name, value != null ? String.valueOf(value) : null);
		}
	}

	/**
	 * Undo of a property write: keeps the value the property had, and swaps it back in.
	 */
	static class PropertyEdit extends UndoEdit {
		private ModelElement2 target;
		private final String name;
		private Object value;

		PropertyEdit(ModelElement2 target, String name) {
			this.target = target;
			this.name = name;
			// Read at construction, before the caller writes, so it holds the value to restore.
			this.value = readProperty(target, name);
		}

		@Override
		public void undo() {
			if (target == null) {
				return;
			}
			// Swapping the values rather than only restoring lets one call undo and the next call
			// reverse it: with 2 kept and the property at 5, this call writes 2 and keeps 5, and a
			// second call writes 5 back.
			Object current = readProperty(target, name);
			// When the kept value is null, the current value serves as the type sample, so the
			// accessor matching the property's present type is chosen.
			writeProperty(target, name, value, value != null ? value : current);
			value = current;
		}

		@Override
		public void release() {
			// After release the edit does nothing, because undo returns at once.
			target = null;
			value = null;
			super.release();
		}
	}

	/**
	 * Notes the value a property had and the value it got, for the description of the step.
	 */
	public void recordChange(Object oldValue, Object newValue) {
		// Notes are kept even in an unrecorded set, and they make hasChanges true without any
		// entry.
		notes.add(new Object[] { oldValue, newValue });
	}

	public void record(Object oldValue, Object newValue) {
		recordChange(oldValue, newValue);
	}

	public void recordIntChange(int oldValue, int newValue) {
		recordChange(Integer.valueOf(oldValue), Integer.valueOf(newValue));
	}

	public void recordBooleanChange(boolean oldValue, boolean newValue) {
		recordChange(Boolean.valueOf(oldValue), Boolean.valueOf(newValue));
	}

	public void recordArrayChange(Object[] oldValue, Object[] newValue) {
		recordChange(oldValue, newValue);
	}

	/**
	 * The old value of the first noted change, or null.
	 */
	public Object getOldValue() {
		// With notes (1, 2) and then (2, 3), the step reads as 1 to 3: the old value comes from
		// the first note and the new value from the last.
		return notes.isEmpty() ? null : ((Object[]) notes.get(0))[0];
	}

	/**
	 * The new value of the last noted change, or null.
	 */
	public Object getNewValue() {
		return notes.isEmpty() ? null : ((Object[]) notes.get(notes.size() - 1))[1];
	}

	/**
	 * Which copies were made of which originals in this set, and (when tracked) which entries
	 * changed which node. With create false this is null until something was mapped.
	 */
	public NodeChangeMap getChanges(boolean create) {
		// Once made, the map stays until dispose, and later calls with create false return it.
		if (nodes == null && create) {
			nodes = new NodeChangeMap();
		}
		return nodes;
	}

	public NodeChangeMap mapping(boolean create) {
		return getChanges(create);
	}

	public NodeChangeMap addMapping(boolean create) {
		return getChanges(create);
	}

	public void addSkipped(Object node) {
		skipped.add(node);
	}

	public List getSkipped() {
		return skipped;
	}

	public ArrayList getErrors() {
		return errors;
	}

	/**
	 * True for notes alone, although apply records only sets that hold entries.
	 */
	public boolean hasChanges() {
		return !entries.isEmpty() || !notes.isEmpty();
	}

	/**
	 * Records this set as one step of the current undo manager, when it is recorded, holds
	 * changes and the manager takes edits. The state it was made on is kept with it.
	 */
	public void apply(Object editingState) {
		// The snapshot is stored even when nothing gets recorded.
		setSnapshot(editingState);
		if (recorded && !entries.isEmpty()) {
			// With no editable manager, the set is simply not recorded.
			UndoManager current = UndoManager.getEditable();
			if (current != null) {
				current.record(this);
			}
		}
	}

	/**
	 * Applies the entries newest first, which puts the old values back.
	 */
	public void undo() {
		// Anything produced while entries are applied goes into this unrecorded set and is
		// dropped, so the replay keeps nothing new.
		ChangeSet replay = new ChangeSet(false);
		// Newest first, so when several entries touch one property, the oldest value ends up in
		// place.
		for (int i = entries.size() - 1; i >= 0; i--) {
			Object entry = entries.get(i);
			if (entry instanceof UndoItem) {
				((UndoItem) entry).undo();
			} else {
				// Other entries go through applyEntry, which keeps going after a failure.
				applyEntry((UndoAction) entry, replay);
			}
		}
	}

	/**
	 * The second phase of undo, in the same newest-first order; only UndoItem entries take part.
	 */
	public void finishUndo() {
		for (int i = entries.size() - 1; i >= 0; i--) {
			Object entry = entries.get(i);
			if (entry instanceof UndoItem) {
				((UndoItem) entry).finishUndo();
			}
		}
	}

	/**
	 * Applies the entries oldest first, which puts the new values back.
	 */
	public void prepareRedo() {
		ChangeSet replay = new ChangeSet(false);
		// Oldest first, so the newest value of each property ends up in place.
		for (int i = 0; i < entries.size(); i++) {
			Object entry = entries.get(i);
			if (entry instanceof UndoItem) {
				((UndoItem) entry).prepareRedo();
			} else {
				applyEntry((UndoAction) entry, replay);
			}
		}
	}

	/**
	 * The second phase of redo, oldest first, again for UndoItem entries only.
	 */
	public void finishRedo() {
		for (int i = 0; i < entries.size(); i++) {
			Object entry = entries.get(i);
			if (entry instanceof UndoItem) {
				((UndoItem) entry).finishRedo();
			}
		}
	}

	private void applyEntry(UndoAction entry, ChangeSet replay) {
		try {
			entry.apply(replay);
		} catch (RuntimeException e) {
			// The error is kept for getErrors and logged, and the remaining entries still apply.
			errors.add(e);
			ErrorLogger.logError(e);
		}
	}

	/**
	 * Adds a description of this step: "Change" and, when noted, the new value.
	 */
	public void collectItemsInto(HashSet collection) {
		if (entries.isEmpty()) {
			return;
		}
		Object newValue = getNewValue();
		String text = Messages.getInstance().get("Change");
		// A last new value of 5 gives "Change 5", while an array or no note gives plain "Change";
		// with no entries nothing is added even when notes exist.
		collection.add(newValue != null && !(newValue instanceof Object[]) ? text + " " + newValue : text);
	}

	public void dispose() {
		for (int i = 0; i < entries.size(); i++) {
			Object entry = entries.get(i);
			if (entry instanceof UndoItem) {
				((UndoItem) entry).dispose();
			} else {
				((UndoAction) entry).release();
			}
		}
		// Entries are released before the lists are cleared; errors and skipped nodes stay.
		entries.clear();
		notes.clear();
		nodes = null;
		setSnapshot(null);
	}
}
