/*
 * An UndoGroup that collects undo items between begin and end into one Step and hands itself to
 * the UndoManager through pushGroup and endGroup. begin binds the batch to UndoManager.getCurrent
 * and pushes it, only when that manager is enabled and not busy. addItem appends items to a Step
 * created on first use and trims it to the depth limit. closeGroup ends the group and, for a
 * merged batch, adds the step to the manager once endGroup no longer marks the batch pending.
 * isSkipped reports whether the step should be left unrecorded; the undo, redo and discard methods
 * act on the collected Step.
 */
package icons;

import java.util.Stack;

/**
 * Groups the edits made between begin and end into one undo step of the current undo manager.
 * begin pushes the batch on the manager's group stack (taking the given number of earlier steps
 * into it); every item recorded meanwhile goes into the batch, and end records the batch as one
 * step named by its label. Nothing is grouped when the manager is missing, disabled or busy
 * undoing. The other open and close names (start, open, setMode, setLevel, setDepth; commit,
 * finish, close) are the callers' names for begin and end.
 */
public class ChangeBatch implements UndoGroup {
	/**
	 * Set by begin and kept after closing: getManager still returns it then, while getUndoManager
	 * returns null.
	 */
	private UndoManager manager;
	/**
	 * Created by the first addItem; null before that and again after discardGroup.
	 */
	private Step item;
	private ItemRenderer renderer;
	private ItemValidator validator;
	private AbstractLabel label;
	private int kind;
	/**
	 * A value of 0 or less means no limit.
	 */
	private int depthLimit;
	private boolean open;
	/**
	 * Set from outside through markPending and cleared by closeGroup just before each endGroup
	 * call.
	 */
	private boolean pending;
	private boolean enabled = true;
	/**
	 * False only after beginUnrecorded, and it stays false until beginRecorded, even across later
	 * begin calls.
	 */
	private boolean recorded = true;
	/**
	 * Set by discardGroup, or by closeGroup when it takes a merged step.
	 */
	private boolean ignored;
	private boolean merged;
	private boolean quiet;
	/**
	 * The step of a merged batch, held until it can be added to the manager as part of the newest
	 * step.
	 */
	private UndoItem mergedResult;

	public ChangeBatch() {
	}

	/**
	 * Opens the batch on the current undo manager; count earlier steps are taken into it.
	 */
	public void begin(int count) {
		// A second begin while the batch is open is ignored, so the batch is never pushed twice.
		if (open) {
			return;
		}
		UndoManager current = UndoManager.getCurrent();
		// Nothing is pushed in these cases and open stays false, so the matching end does nothing.
		if (current == null || !current.isEnabled() || current.isBusy()) {
			return;
		}
		manager = current;
		open = true;
		pending = false;
		manager.pushGroup(this, count, true);
	}

	public void start(int count) {
		begin(count);
	}

	public void open(int count) {
		begin(count);
	}

	public void setMode(int count) {
		begin(count);
	}

	public void setLevel(int count) {
		begin(count);
	}

	public void setDepth(int count) {
		begin(count);
	}

	/**
	 * Opens a batch whose edits become an undo step.
	 */
	public void beginRecorded() {
		recorded = true;
		begin(0);
	}

	/**
	 * Opens a batch whose edits are grouped but dropped at the end, so they cannot be undone.
	 */
	public void beginUnrecorded() {
		recorded = false;
		begin(0);
	}

	/**
	 * Names the batch; it is opened separately.
	 */
	public void begin(AbstractLabel label) {
		setLabel(label);
	}

	/**
	 * Closes the batch and records its edits as one step (see the class comment).
	 */
	public void end() {
		if (open) {
			closeGroup();
		}
	}

	public void commit() {
		end();
	}

	public void finish() {
		end();
	}

	public void close() {
		end();
	}

	public void setLabel(AbstractLabel label) {
		this.label = label;
		// Keeps the text of an existing default renderer in step with the label. Any other
		// renderer, or a null label, leaves the text as it is.
		if (renderer instanceof DefaultItemRenderer && label != null) {
			((DefaultItemRenderer) renderer).setText(label.getText());
		}
	}

	public AbstractLabel getLabel() {
		return label;
	}

	public void add(AbstractLabel label) {
		setLabel(label);
	}

	public void addEdit(AbstractLabel label) {
		setLabel(label);
	}

	public void addChange(AbstractLabel label) {
		setLabel(label);
	}

	public void setDescription(AbstractLabel label) {
		setLabel(label);
	}

	public void setDescriptor(AbstractLabel label) {
		setLabel(label);
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	/**
	 * A disabled batch still groups its edits but records no step.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * A quiet batch takes in the edits made while it is open, such as those of switching the
	 * edited state, and records no step for them.
	 */
	public void setQuiet(boolean quiet) {
		this.quiet = quiet;
	}

	/**
	 * The manager that edits of this open batch go to; null when the batch is not open.
	 */
	public UndoManager getUndoManager() {
		return open ? manager : null;
	}

	public UndoManager getManager() {
		return manager;
	}

	/**
	 * The step this batch records: its edits as one composite, or null when it holds none.
	 */
	public UndoItem getItem() {
		// A step without items counts as none, so an empty batch yields no step.
		if (item == null || item.lastItem() == null) {
			return null;
		}
		// The manager, renderer and validator are attached on each call, so changes made after the
		// items were added still reach the step.
		item.setManager(manager);
		item.setRenderer(getRenderer());
		item.setValidator(validator);
		return item;
	}

	public boolean isSkipped() {
		// True when the batch is disabled, unrecorded or quiet; closeGroup then takes no merged
		// step.
		return !enabled || !recorded || quiet;
	}

	public boolean isIgnored() {
		return ignored;
	}

	public void setRenderer(ItemRenderer renderer) {
		this.renderer = renderer;
	}

	public ItemRenderer getRenderer() {
		// Made on first use from the current label, and a later setLabel updates its text.
		if (renderer == null) {
			renderer = new DefaultItemRenderer(label != null ? label.getText() : null);
		}
		return renderer;
	}

	public void setValidator(ItemValidator validator) {
		this.validator = validator;
	}

	public ItemValidator getValidator() {
		return validator;
	}

	/**
	 * Rolls back the edits made in this batch so far.
	 */
	public void prepareUndo() {
		if (item != null) {
			item.undo();
		}
	}

	public void finishUndo() {
		if (item != null) {
			item.finishUndo();
		}
	}

	/**
	 * Rolls back the edits made so far and closes the batch without recording them.
	 */
	public void cancelUndo() {
		// The order matters: the edits are rolled back and the undo is finished before the batch
		// is closed and its step is disposed without being recorded.
		prepareUndo();
		finishUndo();
		discardGroup();
	}

	/**
	 * Applies again the edits rolled back by prepareUndo.
	 */
	public void redoGroup() {
		if (item != null) {
			// Calls prepareRedo and then finishRedo, the same pairing the undo path uses.
			item.prepareRedo();
			item.finishRedo();
		}
	}

	/**
	 * Keeps at most limit edits (0 means no limit); older ones are dropped.
	 */
	public void limitDepth(int limit) {
		depthLimit = limit;
		trim();
	}

	private void trim() {
		if (depthLimit > 0 && item != null) {
			// Example: with a limit of 3 and 5 items, the first two in forward order are removed
			// and disposed (5 - 3 = 2).
			UndoItem[] children = item.childrenForMode(CompositeItem.MODE_FORWARD);
			for (int i = 0; i < children.length - depthLimit; i++) {
				item.removeItem(children[i]);
				children[i].dispose();
			}
		}
	}

	public void commitGroup() {
		closeGroup();
	}

	public void addItem(UndoItem undoItem, boolean last) {
		// A null item is ignored, and no Step is created for it.
		if (undoItem == null) {
			return;
		}
		if (item == null) {
			item = new Step();
		}
		item.addItem(undoItem, last);
		// The step is trimmed on every add, so it never holds more than the limit.
		trim();
	}

	/**
	 * Moves up to num of the newest edits onto counter and returns how many are still wanted.
	 */
	public int collectUpTo(int num, Stack counter) {
		int count = num;
		// Example: num 3 with 2 items moves both, the newest pushed first, and returns 1. Items
		// leave the step as they go to the stack.
		while (count > 0 && item != null && item.lastItem() != null) {
			UndoItem last = item.lastItem();
			item.removeItem(last);
			counter.push(last);
			count--;
		}
		return count;
	}

	public UndoItem peekItem() {
		return item != null ? item.lastItem() : null;
	}

	public void disposeItem() {
		// Only the newest item is removed and disposed, and nothing happens when there is none.
		UndoItem last = peekItem();
		if (last != null) {
			item.removeItem(last);
			last.dispose();
		}
	}

	public void markPending(boolean pending) {
		this.pending = pending;
	}

	/**
	 * True once the batch was asked to close while other batches were open above it.
	 */
	public boolean isClosed() {
		return pending;
	}

	public void closeGroup() {
		// open is cleared first, so a later end call does nothing even when the manager is
		// missing.
		open = false;
		if (manager == null) {
			return;
		}
		// The merged step is taken only once. Setting ignored marks the batch as already handled,
		// so its step is not recorded on its own.
		if (merged && !isSkipped() && !ignored && mergedResult == null) {
			// recorded below into the newest step instead of as a step of its own
			mergedResult = getItem();
			ignored = mergedResult != null;
		}
		// Cleared so the check after endGroup sees only a mark set during this call.
		pending = false;
		manager.endGroup(this);
		// endGroup marks the batch pending when other batches are still open above it
		if (!pending && mergedResult != null) {
			// While the batch is still pending, mergedResult is kept, and a later closeGroup adds
			// it once endGroup no longer marks the batch.
			manager.addItem(mergedResult, true);
			mergedResult = null;
		}
	}

	/**
	 * Closes the batch without recording its edits.
	 */
	public void discardGroup() {
		// ignored is set before closing, so closeGroup takes no merged step and isIgnored is
		// already true during endGroup.
		ignored = true;
		if (open) {
			closeGroup();
		}
		if (item != null) {
			// The step is disposed only after the group has been closed.
			item.dispose();
			item = null;
		}
	}

	/**
	 * A merged batch adds its edits to the newest undo step instead of making a step of its own.
	 */
	public void setMerged(boolean merged) {
		this.merged = merged;
	}

	/**
	 * The step a batch records; its name is the text of its renderer.
	 */
	static class Step extends BaseItem implements NamedEdit {
		public void setName(String name) {
			// An existing default renderer is renamed in place, and any other renderer is replaced
			// by a default one that carries the name.
			ItemRenderer current = getRenderer();
			if (current instanceof DefaultItemRenderer) {
				((DefaultItemRenderer) current).setText(name);
			} else {
				setRenderer(new DefaultItemRenderer(name));
			}
		}

		public String getName() {
			// The name is read back through describe rather than kept in a field.
			return describe();
		}
	}
}
