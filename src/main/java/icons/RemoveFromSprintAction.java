/*
 * Removes a card's story from the sprint's story list, detaches the story's elements and drops the
 * card from the controller's canvas. All of this happens inside one ChangeBatch bracketed by
 * notifyChanged calls.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveFromSprintAction implements ActionListener {
	final UserStoryCard2 context;
	final SprintRemoveMenuContributor contributor;

    RemoveFromSprintAction(SprintRemoveMenuContributor contributor, UserStoryCard2 context) {
	    this.contributor = contributor;
	    this.context = context;
    }
	/**
	 * @param e
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed( ActionEvent e ) {
		ChangeBatch batch = new ChangeBatch();
		batch.begin(0);

		UndoManager undoManager = UndoManager.getEditable();
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		if (undoManager != null) {
	        // With no editable undo manager the recording is skipped, but the removal below still
	        // happens.
	        undoManager.recordProperty(contributor.controller.context.getModelPropertyByName( "userStories" ));
		}
		// Remove story from the underlying collection
		UserStoryPackageList stories = contributor.controller.context.getUserStories( false );
		// With no story list nothing is removed and the card stays on the canvas, yet
		// notifyChanged and batch.end still run.
		if ( stories != null ) {
			UserStory story = context.getStory();
			stories.removeMetaModelElement( story );
	        story.detachStoryElements(contributor.controller.context, undoManager);
			// Remove from view
			contributor.controller.canvas.removeComponent( context );
		}
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		batch.end();
	}
}
