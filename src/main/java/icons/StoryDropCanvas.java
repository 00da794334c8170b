package icons;

import java.awt.Container;

/**
 * Story board of a single member; dropping a story here assigns it to that member.
 */
class StoryDropCanvas extends StoryBoard {
	
	/**
	 * The panel whose member this board assigns; drops, removals and undo recording all read its
	 * member, model and listener.
	 */
	final AssigneePanel view;

	StoryDropCanvas(AssigneePanel view, Project project, TagFactory tagFactory, TagFilter userTags) {
		super(project, tagFactory, userTags);
		this.view = view;
	}

	/**
	 * @see icons.StoryBoard#acceptsDrop(icons.UserStoryCard2)
	 */
	@Override
	public boolean acceptsDrop(UserStoryCard2 source) {
		// Every card is accepted; a story that already has the member is left as it is by
		// updateMovedStory.
		return true;
	}
	
	/**
	 * @param source
	 * @param originBoard
	 * @param index
	 * @param reorder
	 * @see icons.StoryBoard#transferStoryAt(icons.UserStoryCard2, icons.StoryBoard, int, boolean)
	 */
	@Override
	public void transferStoryAt(UserStoryCard2 source, StoryBoard originBoard, int index, boolean reorder) {
		super.transferStoryAt(source, originBoard, index, reorder);
		// The panel's stories are reloaded only after the superclass transfer has completed, so
		// the reload sees the new order.
		view.loadMembers();
	}
	
	/**
	 * @see icons.StoryBoard#removeStoryFrom(icons.UserStoryCard2, icons.StoryBoard)
	 */
	@Override
	public void removeStoryFrom(UserStoryCard2 source, StoryBoard fromBoard) {
		super.removeStoryFrom(source, fromBoard);
		view.loadMembers();
	}

	/**
	 * @see icons.StoryBoard#showConfirmed()
	 */
	@Override
	public void showConfirmed() {
		super.showConfirmed();
		view.reloadAll();
		
		// Trigger reorganization of board
		Container parent = view.getParent();
		if (parent != null) {
			parent = parent.getParent();
			if (parent != null) {
				parent.invalidate();
				parent.validate();
			}
		}
	}

	/**
	 * @param source
	 * @return <tt>true</tt> if the super class allows it or if the story of the
	 *         given <code>source</code> has {@link AssigneePanel#member} among its
	 *         members; <code>false</code> otherwise.
	 */
	@Override
	public boolean isRemovable( UserStoryCard2 source ) {
		// Having the member makes a card removable even when the superclass refuses.
		boolean removable = super.isRemovable( source );
		if ( !removable ) {
			UserStory story = source.getStory();
			if ( story != null ) {
				// Passing false looks up the set without creating one; null means the story has no
				// members.
				IconSet members = story.getOrCreateMembers( false );
				if ( members != null && members.containsMetaModelElement( view.member ) ) {
					removable = true;
				}
			}
		}
		return removable;
	}

	/**
	 * @param forLayout
	 * @see icons.StoryBoard#getStoryCollection(boolean)
	 */
	@Override
	protected UserStoryPackageList getStoryCollection( boolean forLayout ) {
		// Null, not an empty list, is returned when the panel has no stories.
		UserStoryPackageList packages = null;
		if ( view.members != null && view.members.length > 0 ) {
			packages = new UserStoryPackageList();
			for ( UserStory story : view.members ) {
				packages.addPackage( story );
			}
		}
		return packages;
	}
	
	/**
	 * Records the user stories property of {@link AssigneePanel#sortSource} if set;
	 * otherwise falls back to the super class.
	 */
	@Override
	protected void prepareReorder(UndoManager undoManager) {
		if (undoManager != null) {
			if (view.sortSource != null) {
				undoManager.recordProperty( view.sortSource.getModelPropertyByName( "userStories" ) );
			} else {
				super.prepareReorder( undoManager );
			}
		}
	}	

	/**
	 * Records the user stories property of {@link AssigneePanel#model}.
	 */
	@Override
	protected void prepareEditContext(UndoManager undoManager) {
		if (undoManager != null) {
			undoManager.recordProperty( view.model.getModelPropertyByName( "userStories" ) );
		}
	}
	
	/**
	 * @return The user stories of {@link AssigneePanel#sortSource} if it is not
	 *         <code>null</code>; otherwise those of {@link AssigneePanel#model}.
	 */
	@Override
	protected UserStoryPackageList getDefaultStoryCollection() {
	    UserStoryPackageList userStories = null;
	    
	    if ( view.sortSource != null ) {
	        userStories = view.sortSource.getUserStories( false );
	    } else {
	        userStories = view.model.getUserStories( false );
	    }
	    return userStories;
	}
	
	/**
	 * Removes {@link AssigneePanel#member} from the members of the story of the
	 * given <code>source</code>, unless <code>originBoard</code> is the board of
	 * {@link AssigneePanel#listener}.
	 * 
	 * @param source
	 * @param originBoard
	 * @see StoryDropCanvas#updateMovedStory(UserStoryCard2, StoryBoard)
	 */
	@Override
	protected void deleteStoryFrom(UserStoryCard2 source, StoryBoard originBoard) {
		if (originBoard == view.listener.getBoard()) {
			return;
		}
		// All changes below are grouped between begin and end, and every path past this point
		// reaches batch.end().
		ChangeBatch batch = new ChangeBatch();
		batch.begin( 0 );

		UndoManager undoManager = UndoManager.getEditable();
		// notifyChanged is called both before and after the edit, and also when nothing was
		// removed.
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		UserStory story = source.getStory();
		if ( story != null ) {
			if (undoManager != null) {
				// The members property is recorded before it changes so the removal can be undone.
				undoManager.recordProperty( story.getModelPropertyByName( "members" ) );
			}
			IconSet members = story.getOrCreateMembers( false );
			if ( members != null && members.containsMetaModelElement( view.member ) ) {
				members.removeMetaModelElement( view.member );
				// The set removal is mirrored through StoryUtils against the panel's model with
				// the same undo manager.
				StoryUtils.removeUserStory( view.member, story, view.model, undoManager  );
				view.refreshHeader();
			}
		}
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		batch.end();
	}
	
	/**
	 * Adds {@link AssigneePanel#member} to the members of the story of the given
	 * <code>source</code> card in response to a drop on the canvas.
	 * 
	 * @param source
	 * @param originBoard
	 * @see StoryDropCanvas#deleteStoryFrom(UserStoryCard2, StoryBoard)
	 */
	@Override
	protected void updateMovedStory(UserStoryCard2 source, StoryBoard originBoard) {
		ChangeBatch batch = new ChangeBatch();
		batch.begin( 0 );

		UndoManager undoManager = UndoManager.getEditable();
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		UserStory story = source.getStory();
		if ( story != null ) {
			if (undoManager != null) {
				undoManager.recordProperty( story.getModelPropertyByName( "members" ) );
			}
			IconSet members = story.getOrCreateMembers( false );
			// Only if the story does not already have this member
			if ( members == null || !members.containsMetaModelElement( view.member ) ) {
				if ( members == null ) {
					members = story.getOrCreateMembers( true );
				}
				if ( members != null ) {
					members.addMetaModelElement( view.member );
					StoryUtils.addUserStory( story, view.member, view.model, undoManager  );
					
					// Reorder and refresh the header before notifying the listener, so the
					// listener sees the finished state.
					reorderStories();
					view.refreshHeader();
					view.listener.onStoryAssigned( story, view );
				}
			}
		}
		CaseStoryUIStatusHolder.notifyChanged( undoManager );
		batch.end();
	}

}
