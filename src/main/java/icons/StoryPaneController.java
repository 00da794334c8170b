package icons;

import java.awt.Point;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Editable view of the sprint's stories; canvas and scrollPane exist only between build and
 * dispose.
 */
class StoryPaneController implements StoryPaneLifecycle {
	SprintBoardPanel panel;
	Sprint context;
	Project modelScope;
	StoryBoard canvas;
	private JScrollPane scrollPane;
	private boolean pendingBuild = false;
	private MouseListener mouseHandler;
	private PropertyChangeListener selectionListener = null;
	
	@Override
    public void saveState(Properties state) {
		// Requires build to have run first, since canvas is dereferenced.
		canvas.saveState(state);
	}
	
	@Override
    public void restoreState(Properties state) {
		// Only a Boolean true switches to ManageStoryPane; any other value, including the String
		// "true", restores the canvas.
		Object manageView = state.get("manageStoryView");
		if ( manageView instanceof Boolean &&  ( Boolean )manageView ) {
			panel.setView( new ManageStoryPane( panel, context ) );
		} else {
			canvas.restoreState(state);
		}
	}
	
	@Override
    public void onElementChanged(UserStory changed) {
		canvas.selectStory(changed);
	}
	
	@Override
    public CaseStoryRef getSidebar() {
		return canvas.getSelectionEvent();
	}

	@Override
    public void onShow() {
	}
	@Override
    public void onHide() {
	}
	@Override
    public final void addListener(CaseStoryUIState state) {
	}
	@Override
    public final void removeListener(CaseStoryUIState state) {
	}

    public StoryPaneController(SprintBoardPanel panel, Sprint context, Project modelScope) {
        this.panel = panel;
        this.context = context;
        this.modelScope = modelScope;
    }

	/**
	 * @see #removeSelectionListener()
	 * @see StoryPaneLifecycle#dispose
	 */
	@Override
    public void dispose() {
		// The listener is removed before panel is nulled, because removeSelectionListener reads
		// panel.
		removeSelectionListener();
		panel.remove(scrollPane);
		scrollPane = null;
		canvas = null;
		panel = null;
		context = null;
		modelScope = null;
	}

	/**
	 * Removes the handler assigned to {@link #selectionListener} as a <code>closedUserStoriesDetails</code>
	 * listener on the context of {@link #panel}.
	 * 
	 * @see #createDetailView
	 * @see #dispose
	 */
	void removeSelectionListener() {
		if ( selectionListener != null ) {
			panel.getContext().removePropertyChangeListener("closedUserStoriesDetails", selectionListener );
			selectionListener = null;
		}
	}

	/**
	 * @param source
	 * @param editState
	 * @return Creates a new {@link AbstractModelView} for the story of <code>source</code>
	 *         and attaches the {@link #selectionListener} for the
	 *         <code>closedUserStoriesDetails</code> property change event.
	 * 
	 * @see ClosedDetailsListener
	 * @see #removeSelectionListener()
	 */
	AbstractModelView createDetailView( UserStoryCard2 source, boolean editState ) {
	    SprintPanel sprintPanel = panel.getContext();
		AbstractModelView details = sprintPanel.createDetails( source.getStory() );
		sprintPanel.onEditorEvent( details, source, editState );
		// Each call adds a listener and overwrites the field, so removeSelectionListener removes
		// only the latest one.
		sprintPanel.addPropertyChangeListener("closedUserStoriesDetails", selectionListener = new ClosedDetailsListener( this ) );
		return details;
	}
	
	/**
	 * Inserts a new story card at the given location.
	 * 
	 * @param x
	 * @param y
	 */
	void addStoryAt( int x, int y ) {
		UserStoryCard2 card = new UserStoryCard2( canvas, null );
		int index = canvas.indexAt( new Point( x, y ) );
		canvas.insertComponent( card, index );
		canvas.scrollRectToVisible( card.getBounds() );
		card.setCollapsed( true );
	}
	
	@Override
    public void build() {
		// Canvas is assigned here, and most methods below depend on it.
		scrollPane = new JScrollPane( canvas = new StoryDiagram(this, modelScope, null, null ) );
		panel.add(scrollPane);
		TabContentPanel.configureScrollBars( scrollPane );
		canvas.setActionHandler(panel.getContext().getContext());
		canvas.setRowHeight( 125 );
		canvas.setEditable(true);
		canvas.setSelectable(true);
		canvas.setMenuExtender( new SprintRemoveMenuContributor( this ) );
		
		// In state 2 the canvas does not hide confirmed stories, is not locked and gets no popup
		// listener; in any other state it gets all three.
		boolean readOnly = context.getState() == 2;
		if (context.getState() != 2) {
			canvas.setHideConfirmed( true );
		}
		if (!readOnly) {
			canvas.setLocked(true);
		}
		canvas.replaceStoryMap( null, true );
		canvas.hidePlaceholder();
		canvas.setDeletable( false );
		canvas.setChangeListener(new StoryItemActionListener(this) );
		if (!readOnly) {
			canvas.addMouseListener( mouseHandler = new StoryPopupListener(this) );
		}
		
		// The flag is cleared so a later build does not scroll again; the task runs on a later
		// event.
		if (pendingBuild) {
			pendingBuild = false;
			SwingUtilities.invokeLater( new ScrollToNewStoryTask(this) );
		}
	}
	

	@Override
    public void layoutChildren() {
	    // May be called before build or after dispose, when these are null.
	    if ( scrollPane != null && panel != null ) {
	        scrollPane.setBounds( 0, 0, panel.getWidth(), panel.getHeight() );
	    }
	}
	
	/**
	 * Removes from each story on the canvas the members that are not members
	 * of the sprint.
	 */
	public void unassignRemovedStories() {
		// Passing false does not create the set; a null result removes every member from every
		// story.
		IconSet adapter = context.getMembers(false);
		UserStoryCard2 card;
		UserStory story;
		IconSet members;
		EditableTextNote []cards = canvas.getStoryItems();
		if ( cards != null && cards.length > 0 ) {
			MetaModelElement []memberList;
			boolean refreshTags;
			for (EditableTextNote editableTextNote : cards) {
				if (editableTextNote instanceof UserStoryCard2) {
					card = (UserStoryCard2)editableTextNote;
					story = card.getStory();
					members = story.getOrCreateMembers(false);
					refreshTags = false;
					if (members != null && !members.isMetaModelElementEmpty()) {
						memberList = members.getMetaModelElements();
						if ( memberList != null && memberList.length > 0 ) {
							for ( MetaModelElement member : memberList ) {
								if (adapter == null || !adapter.containsMetaModelElement(member)) { // not a member of the sprint
									refreshTags = true;
									members.removeMetaModelElement(member);
									// Each removal is mirrored through StoryUtils with the current
									// editable undo manager; no batch is opened here.
									StoryUtils.removeUserStory(member, card.getStory(), context, UndoManager.getEditable());
								}
							}
						}
					}
					// Tags are refreshed only for cards that lost a member.
					if (refreshTags) {
						card.refreshTags();
					}
				}
			}
		}
	}
	/**
	 * Removes the cards whose stories are no longer in the sprint, refreshes the
	 * others and sorts them; shows an {@link EmptyStoryPane} if the sprint has
	 * no stories.
	 */
	@Override
	public void refreshStories() {
	    UserStoryPackageList userStories = context.getUserStories(false);
	    if (userStories != null && !userStories.isMetaModelElementEmpty()) {
	        EditableTextNote[] cards = canvas.getStoryItems();
	        if (cards != null && cards.length > 0) {
	            UserStoryCard2 card;
	            for ( EditableTextNote editableTextNote : cards ) {
	                if (editableTextNote instanceof UserStoryCard2) {
	                	card = ( UserStoryCard2 )editableTextNote;
	                    if ( !userStories.containsMetaModelElement( card.getStory() ) ) {
	                        canvas.removeComponent( card );
	                    } else {
	                    	card.refreshContent();
	                    }
	                }
	            }
	            // Sort and revalidate once after all removals, not per card.
	            canvas.sortComponents();
				canvas.invalidate();
				canvas.validate();
				canvas.repaint();
	        }
        } else {
            // With no stories, this controller is replaced by an EmptyStoryPane.
            panel.setView(new EmptyStoryPane( panel, context ));
        }
	}
	
	/**
	 * Sets whether {@link #build()} schedules a {@link ScrollToNewStoryTask}.
	 */
	public void setPendingBuild(boolean pendingBuild) {
		this.pendingBuild = pendingBuild;
	}
	/**
	 * @param story
	 * @return The card for the given story on the canvas.
	 */
	public UserStoryCard2 findView(UserStory story) {
	    return canvas.findComponent(story);
	}
	
	/**
	 * Creates the {@link #createDetailView(UserStoryCard2, boolean) detail view}
	 * for the story if its card is found; otherwise, returns null.
	 */
	@Override
	public AbstractModelView openStoryFor(UserStory story) {
		AbstractModelView details = null;
		UserStoryCard2 card = findView(story);
	    if (card != null) {
	    	details = createDetailView(card, false);
	    }
		return details;
	}
	/**
	 * @param id
	 * @return The card with the given id, or null if <code>id</code> is null.
	 */
	@Override
    public UserStoryCard2 findStoryByName(String id) {
	    // A null id returns null without searching.
	    return id != null ? canvas.findComponentById(id) : null;
	}
	/**
	 * @see StoryPaneLifecycle#clearSelection()
	 */
	@Override
    public void clearSelection() {
		canvas.refreshComponents();
	}
		
	/**
	 * @see StoryPaneLifecycle#detachListeners()
	 */
	@Override
    public void detachListeners() {
		canvas.setLocked(false);
		// When built read-only, mouseHandler is null; AWT ignores removing a null listener.
		canvas.removeMouseListener(mouseHandler);
		canvas.setMenuExtender((MenuContributor)null);
	}
	
}
