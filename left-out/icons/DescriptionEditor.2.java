/*
 * Edits the description of a UserStory and keeps an open editor in step with changes made
 * elsewhere. Writes go through applyDescription, which sets the updating flag, wraps the change in
 * a ChangeBatch, records undo state and refreshes the view. propertyChange ignores events while
 * that flag is set and otherwise reopens the editor for the story. Outside changes are seen only
 * between startListening and stopListening.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class DescriptionEditor implements PropertyChangeListener, TextEditor {

	/**
	 * story is dereferenced by every accessor, so it must not be null; view may be null, as
	 * applyDescription checks.
	 */
	private UserStory story = null;
	private Refreshable view = null;
	/**
	 * True while this editor writes the description, so its own change events are ignored.
	 */
	private boolean updating = false;

	public DescriptionEditor(UserStory story, Refreshable view) {
		this.story = story;
		this.view = view;
	}

	public boolean isEditable() {
		return this.story.canModify();
	}
	
	public String getDescription() {
		return this.story.getDescription();
	}

	/**
	 * includePrefix is ignored; the plain description is always returned.
	 */
	public String getDescriptionText(boolean includePrefix) {
		return this.story.getDescription();
	}

	public Byte getSortOrder() {
		// Always 0, so every instance reports the same sort order.
		return (byte) 0;
	}

	public boolean isLockedEditable() {
		return this.story.isAllowModifyForLocked();
	}

	public void onEvent(UndoManager undo) {
		// just ignore
	}

	/**
	 * updateDescription and setDescription share one write path, so both set the flag, batch and
	 * record undo the same way.
	 */
	public void updateDescription(String desc) {
		applyDescription(desc);
	}

	public void setDescription(String text) {
		applyDescription(text);
	}

	private void applyDescription(String text) {
		// The old flag is saved so that a nested call restores it and does not clear it early.
		boolean oldUpdating = this.updating;
		try {
			this.updating = true;
			ChangeBatch batch = new ChangeBatch();
			// The batch spans the undo bookkeeping, the write and the view refresh.
			batch.begin(0);

			// Undo tracking only runs when an editable undo manager exists. The old description is
			// remembered before the write.
			UndoManager undo = UndoManager.getEditable();
			if (undo != null) {
				CaseStoryUIStatusHolder.notifyChanged(undo);
				undo.rememberProperty(this.story.getModelPropertyByName("description"));
			}

			this.story.setDescription(text);
			if (this.view != null) {
				this.view.refresh();
			}
			
			// The second notify follows the write and the refresh, so the holder is told both
			// before and after the change.
			if (undo != null) {
				CaseStoryUIStatusHolder.notifyChanged(undo);
			}
			
			batch.end();
		} finally {
			this.updating = oldUpdating;
		}
	}

	public ModelElement2 getCaseStory() {
		return this.story;
	}

	public void startListening() {
		// Removing first means repeated calls never register this listener twice.
		this.story.removePropertyChangeListener(this);
		this.story.addPropertyChangeListener(this);
	}

	public void stopListening() {
		this.story.removePropertyChangeListener(this);
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// Events raised by applyDescription end here, so writing a description never makes this
		// editor reopen itself.
		if (this.updating) {
			return;
		}
		// Reopen the editor so that it shows the changed description
		if ("description".equals(evt.getPropertyName())) {
			CaseStoryRef ref = new CaseStoryRef(this.story, this.view);
			// Closing before reopening makes the editor rebuild with the changed text.
			CaseStoryOpener.openCaseStory(null);
			CaseStoryOpener.openCaseStory(ref);
		}
	}

}
