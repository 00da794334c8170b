/*
 * Collects a view's undo items, steps and callbacks for one transaction and replays them when the
 * transaction is undone or redone. Undo walks the items newest first and redo oldest first, so
 * each edit is reversed in the opposite order to how it was made. After either one, steps run
 * before callbacks, each group in the order added. The lists are not synchronised.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * What a view does around one undoable transaction: undo items of its own (such as table edits)
 * and steps and listeners to tell when the transaction was undone or redone. A TransactionBoundary
 * at each end of the transaction runs it.
 */
public class EventSequence {
	private final List edits = new ArrayList();
	private final List steps = new ArrayList();
	private final List listeners = new ArrayList();

	public void add(SequenceStep step) {
		steps.add(step);
	}

	/**
	 * An edit of the view that is undone and redone with the transaction.
	 */
	public void add(UndoItem edit) {
		edits.add(edit);
	}

	public void addListener(SequenceCallback listener) {
		listeners.add(listener);
	}

	/**
	 * After the transaction's model changes were undone: undoes the edits, newest first, then
	 * tells the steps and listeners.
	 */
	void undone() {
		for (int i = edits.size() - 1; i >= 0; i--) {
			UndoItem edit = (UndoItem) edits.get(i);
			edit.undo();
			// Each item gets undo and then finishUndo before the next item is touched.
			edit.finishUndo();
		}
		notifyDone(false);
	}

	/**
	 * After the transaction's model changes were redone: redoes the edits, oldest first, then
	 * tells the steps and listeners.
	 */
	void redone() {
		for (int i = 0; i < edits.size(); i++) {
			UndoItem edit = (UndoItem) edits.get(i);
			edit.prepareRedo();
			edit.finishRedo();
		}
		notifyDone(true);
	}

	/**
	 * Steps and callbacks both receive this sequence as the source.
	 */
	private void notifyDone(boolean redone) {
		for (int i = 0; i < steps.size(); i++) {
			((SequenceStep) steps.get(i)).run(this, redone);
		}
		for (int i = 0; i < listeners.size(); i++) {
			((SequenceCallback) listeners.get(i)).onComplete(this, redone);
		}
	}
}
