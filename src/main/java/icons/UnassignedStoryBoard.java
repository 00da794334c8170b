package icons;

import java.awt.Container;
import java.util.Iterator;

/**
 * Unassigned board.
 */
class UnassignedStoryBoard extends StoryBoard {

    /**
     * Create a story board.
     * 
     * @param _owner The owning pane.
     * @param context Context.
     * @param setupProc Tag factory, can be null.
     * @param tagFilter Tag filter, can be null.
     */
    UnassignedStoryBoard(StoryPane _owner, Project context, TagFactory setupProc, TagFilter tagFilter) {
        super(context, setupProc, tagFilter);
        owner = _owner;
    }
    /**
     * Update story info if the story has moved.
     * 
     * @param note The note just received.
     */
    @Override
    protected void updateMovedStory(UserStoryCard2 note, StoryBoard from) {
        // The unassignment and its undo record are grouped into one change batch. Status is
        // notified at both ends.
        ChangeBatch  batch = new ChangeBatch();
        
        batch.begin(0);
        
        UndoRecorder undoMgr = UndoRecorder.getInstance();
        CaseStoryUIStatusHolder.notifyChanged(undoMgr);
        
        // Every note on this board carries an assign button, including one just dropped here.
        attachAssignButton(note);
        UserStory story = note.getStory();
        
        if ( story != null  ) {
            owner.updateLabel();
            
            sortComponents();
            
            // save the undo state
            if ( undoMgr != null )
                undoMgr.recordProperty(story.getModelPropertyByName("members"));
            
            // Only a drop from a member panel's body changes the assignment. Other drops just
            // update the label and sort order.
            Container srcContainer = from.getParent();
            
            if ( srcContainer instanceof AssigneePanel ) {
                AssigneePanel src = (AssigneePanel)srcContainer;
                MetaModelElement assignedMember = src.getMember();
                
                
                IconSet curAssigned = story.getAssignees(false);
                
                // Removes only the source panel's member, so a story with several assignees keeps
                // the others.
                if ( curAssigned != null && !curAssigned.isMetaModelElementEmpty() ) {
                    // remove
                    curAssigned.removeMetaModelElement(assignedMember);
                    StoryUtils.removeUserStory(assignedMember, story, owner.model, undoMgr == null ? null : undoMgr.getManager());
                    src.reloadAll();
                    note.refreshTags();
                    
                    owner.assignedPanel.refreshAssignee(note, assignedMember);
                }
            }
        }

        CaseStoryUIStatusHolder.notifyChanged(undoMgr);
        
        batch.end();
    }
    /**
     * Remove the story.
     * 
     * @param note The source.
     * @param from Owner.
     */
    @Override
    protected void deleteStoryFrom(UserStoryCard2 note, StoryBoard from) {
        owner.updateLabel();
        
        // remove the assign button
        note.setSidePanel(null);
    }
    /**
     * Create a story component.
     * 
     * @param userStory The story element.
     * @return Note.
     */
    @Override
    protected UserStoryCard2 createComponent(UserStory userStory) {
        UserStoryCard2 note = super.createComponent(userStory);
        attachAssignButton(note);
        return note;
    }
    /**
     * Attach the button.
     * 
     * @param note The note to add the side panel to.
     */
    private void attachAssignButton(UserStoryCard2 note) {
        SideButton sp = new SideButton();
        sp.setToolTipText(Messages.getInstance().translate("Assign to Members"));
        sp.setActionListener(owner.assignListener);
        note.setSidePanel(sp);
    }
    /**
     * Get the collection of unassigned user stories.
     * 
     * @param disconnected Ignored.
     * @return User story collection, or null if there are none.
     */
    @Override
    protected UserStoryPackageList getStoryCollection(boolean disconnected) {
        // Returns null, not an empty list, when no story is unassigned. A null and an empty
        // assignee set both count as unassigned.
        UserStoryPackageList stories = owner.model.getUserStories(false);
        UserStoryPackageList col = null;
        
        if ( (stories != null) && !stories.isMetaModelElementEmpty() ) {
            Iterator itor = stories.packageIterator();
            
            if ( (itor != null) && itor.hasNext() ) {
                do {
                    Object obj = itor.next();
                    
                    if ( obj instanceof UserStory ) {
                        UserStory us = (UserStory)obj;
                        IconSet assignees = us.getAssignees(false);
                        
                        if ( assignees == null || assignees.isMetaModelElementEmpty() ) {
                            if ( col == null )
                                col = new UserStoryPackageList();
                            
                            col.addPackage(us);
                        }
                    }
                }
                while ( itor.hasNext() );
            }
        }
        
        return col;
    }
    private final StoryPane owner;
}
