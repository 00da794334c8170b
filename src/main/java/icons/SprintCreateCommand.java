/*
 * Undoable insert command for a newly created sprint; once it has run, it queues a refresh on the
 * Swing event thread.
 */
package icons;

import javax.swing.SwingUtilities;

class SprintCreateCommand extends ElementInsertCommand {

	final Sprint element;
	final SprintCreator pending;
	final SprintNameEditor editor;
	
	SprintCreateCommand(SprintNameEditor editor, ModelElement2 owner, boolean delete, Sprint element, SprintCreator pending) {
		super(owner, delete);
		this.editor = editor;
		this.element = element;
		this.pending = pending;
	}
	
	@Override
	public void onExecuted() {
		super.onExecuted();
		// invokeLater defers the reselect and row rebuild until the current event has finished.
		SwingUtilities.invokeLater(new RefreshSprintRunnable(this));
	}
}
