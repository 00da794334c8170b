/*
 * Availability that permits undo and redo at all times, so isAvailable returns true.
 */
package icons;

class DefaultAvailability implements Availability {
	final UndoManager manager;

	DefaultAvailability(UndoManager manager) {
		this.manager = manager;
	}

	public boolean canRedo() {
		return true;
	}

	public boolean canUndo() {
		return true;
	}

	public boolean isAvailable() {
		return canUndo() || canRedo();
	}

}
