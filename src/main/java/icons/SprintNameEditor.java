/*
 * Inline name editor for the panel's sprint that also completes or abandons a pending sprint
 * creation. With no current sprint, an edit request starts a creation instead. On commit,
 * applyEdit takes the panel's pending creator, adds its saved sprint to the project's sprint list
 * and records a create command, or otherwise records a rename. If editing ends while a creator is
 * still pending, the saved sprint is deleted and the previous selection is restored later.
 */
package icons;

import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.SwingUtilities;

class SprintNameEditor extends InlineEditor {

	final SprintPanel view;
	
	SprintNameEditor(SprintPanel view, EditMode editMode) {
		super(editMode);
		this.view = view;
	}

	@Override
	protected void onEditRequested() {
		if (view.currentSprint == null) {
			SprintCreator sc = new SprintCreator(null);
			view.createSprint(sc);
		} else {
			super.onEditRequested();
		}
		
	}

	@Override
	public Dimension getPreferredSize() {
		Dimension preferredSize = super.getPreferredSize();
		// Example: a hint 110 pixels wide gives 150, and while editing anything below 200 rises to
		// 200. The base width is only ever widened.
		int minInsertWidth = 0;
		if (isEditable() && (getText() == null || getText().length() == 0) &&
				getHint() != null && getHint().length() > 0) {
			FontMetrics fm = getFontMetrics(getFont());
			if (fm != null) {
				int len = fm.stringWidth(getHint());
				// A hint that measures zero pixels still reserves 40.
				if (len == 0) {
					len = 40;
				} else {
					len += 40;
				}
				if (len > minInsertWidth) {
					minInsertWidth = len;
				}
			}
		}
		if (minInsertWidth < 200 && isEditing()) {
			minInsertWidth = 200;
		}
		if (minInsertWidth > 0 && preferredSize.width < minInsertWidth) {
			preferredSize.width = minInsertWidth;
		}
		return preferredSize;
	}

	@Override
	protected boolean isStrict() {
		if (view.hasPendingSprint()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean allowsEmpty() {
		return false;
	}

	@Override
	protected boolean shouldCommit() {
		if (view.hasPendingSprint()) {
			return shouldDiscard();
		}
		return true;
	}
	
	@Override
	protected boolean shouldDiscard() {
		return false;
	}

	@Override
	protected boolean applyEdit(String value) {
		final SprintCreator sc = view.sprintCreator;
		// Cleared before use, so a later onEditEnded finds no creator to roll back.
		view.sprintCreator = null;

		Sprint sprint;
		if (sc != null) {
			sprint = sc.getSavedSprint();
		} else {
			sprint = view.currentSprint;
		}
		
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);
		UndoManager um = UndoManager.getActive();
		CaseStoryUIStatusHolder.notifyChanged(um);
		if (sc != null) {
			StoryUtils.getUeXcelerInfo(view.project, true).getSprints(true).addSprint(sprint);
			sprint.addPropertyChangeListener(view.sprintListener);
			view.buildSprintRows(view.getSprints());
			
			// The creator is notified after the sprint joins the list and the rows are rebuilt,
			// but before the name is set.
			sc.onSaveCompleted(sprint, um);
		}
		if (um != null) {
			if (sc != null) {
				um.record(new SprintCreateCommand(this, sprint, true, sprint, sc));
			} else {
				um.record(new StoryRenameCommand(sprint));
			}
		}
		sprint.setNickname(value);
		CaseStoryUIStatusHolder.notifyChanged(um);
		batch.end();
		return true;
	}

	@Override
	protected void onEditEnded() {
		SprintCreator sc = view.sprintCreator;
		view.sprintCreator = null;
		if (sc != null) {
			// The sprint saved for the creation is deleted, and the creator's original sprint is
			// reselected on the event thread once this event is done.
			sc.getSavedSprint().delete(null);
			SwingUtilities.invokeLater(new RollbackSprintRunnable(this, sc));
		}
	}
}
