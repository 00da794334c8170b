/*
 * Unassigns the contributor view's member from a card's story inside one ChangeBatch. The members
 * property is recorded for undo first, then the card is taken off the member's body and the header
 * is refreshed.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Removes the member of the contributor's view from a story card.
 */
class StoryRemoveAction implements ActionListener {

	final UserStoryCard2 element;
	final StoryMenuContributor contributor;
	
	StoryRemoveAction(StoryMenuContributor contributor, UserStoryCard2 element) {
		this.contributor = contributor;
		this.element = element;
	}
	
	/**
	 * @param event
	 * @see ActionListener#actionPerformed(ActionEvent)
	 */
	@Override
	public void actionPerformed( ActionEvent event ) {
		ChangeBatch batch = new ChangeBatch();
		batch.begin( 0 );

		UndoManager undoManager = UndoManager.getEditable();
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		if (undoManager != null) {
			undoManager.recordProperty( element.getStory().getModelPropertyByName( "members" ) );
		}
		IconSet members = element.getStory().getOrCreateMembers( false );
		// The membership set and StoryUtils are changed only if the member is present. loadMembers
		// runs only in that case.
		if ( members != null && members.containsMetaModelElement( contributor.view.member ) ) {
			members.removeMetaModelElement( contributor.view.member );
			StoryUtils.removeUserStory( contributor.view.member, element.getStory(), contributor.view.model, undoManager  );
			contributor.view.loadMembers();
		}
		
		// These steps run even when the member was not in the set, so the card leaves this body
		// regardless. applyMemberTo is then given the card and member.
		contributor.view.body.removeComponent( element );
		contributor.view.refreshHeader();
		contributor.view.listener.applyMemberTo( element, contributor.view.member );
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		batch.end();
	}

}
