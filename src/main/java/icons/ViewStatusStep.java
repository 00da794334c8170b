/*
 * Wraps one status-restoring callback in the undo hooks. undo and prepareRedo do nothing, and the
 * callback runs only in the finish phases, after the rest of the change has been undone or redone.
 * dispose drops the callback, so a disposed step does nothing when it finishes.
 */
package icons;

import java.util.HashSet;

/**
 * Undo step that brings a view back to the status it showed when the step was recorded (see
 * CaseStoryStateProvider.notifyChanged and WireframeDelegate.setSelection, which record one before
 * and one after a change): the status is put back once the whole change is undone or redone, so
 * the step recorded before the change wins on undo and the one recorded after it on redo. It
 * changes no data, so it adds no words to the undo history.
 */
public class ViewStatusStep extends UndoItemBase implements TrackedItem {
	private Runnable restorer;

	/** @param restorer puts the recorded status back on the view. */
	public ViewStatusStep(Runnable restorer) {
		this.restorer = restorer;
	}

	public void undo() {
	}

	public void finishUndo() {
		restore();
	}

	public void prepareRedo() {
	}

	public void finishRedo() {
		restore();
	}

	private void restore() {
		// Null once dispose has run.
		if (restorer != null) {
			restorer.run();
		}
	}

	public void collectItemsInto(HashSet collection) {
	}

	@Override
	public void dispose() {
		restorer = null;
	}
}
