package icons;

import java.util.HashSet;

/**
 * Undo step for showing or hiding the header or footer of a section shape. The flag and the
 * shape's size on the node are undone by their own steps (which the shape applies as they come);
 * this step then lays the shape out again and repaints it after undo and redo.
 */
public class SectionUndoAction implements TrackedItem {
	private final SectionContainer section;
	private UndoManager manager;
	private Object snapshot;
	private boolean locked;

	public SectionUndoAction(SectionContainer section) {
		this.section = section;
	}

	public void undo() {
		relayout();
	}

	/** Again once the whole undo is done, when the node's own steps have been applied. */
	public void finishUndo() {
		relayout();
	}

	public void prepareRedo() {
		relayout();
	}

	public void finishRedo() {
		relayout();
	}

	private void relayout() {
		section.doLayout();
		section.repaintContent();
	}

	public void setManager(UndoManager manager) {
		this.manager = manager;
	}

	public UndoManager getManager() {
		return manager;
	}

	public void setSnapshot(Object state) {
		this.snapshot = state;
	}

	public Object getSnapshot() {
		return snapshot;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void collectItemsInto(HashSet collection) {
		collection.add("Show section header or footer");
	}

	/** The step holds only the shape, which stays in use; nothing is released. */
	public void dispose() {
	}
}
