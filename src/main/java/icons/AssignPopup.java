/*
 * A member-selection popup that, on apply, assigns the story of the invoking card to every
 * selected member. It reaches the pane through AssignAction.owner and frames the assignment in a
 * ChangeBatch begin/end pair with UI-status notifications on both sides.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

class AssignPopup extends ElementSelectionPopup {

    AssignPopup(AssignAction _owner, String labelKey, DiagramElement[] elements, DiagramElement[] preselect) {
        super(labelKey, elements, preselect);
        owner = _owner;
    }
    /**
     * Apply the changes.
     */
    @Override
    protected void apply() {
        // The invoker is the side button that AssignAction passed to show, and its parent is the
        // card.
        Component invoker = getInvoker();
        
        if ( invoker instanceof SideButton ) {
            Container container = invoker.getParent();
            
            if ( container instanceof UserStoryCard2 ) {
                UserStoryCard2 note = (UserStoryCard2)container;
                UserStory story = note.getStory();
                Container con = note.getParent();
                
                // An empty or null selection assigns nothing, and the note stays on its board.
                List l = getSelectedElements();
                
                if ( (l != null) && !l.isEmpty() ) {
                    // The card leaves the unassigned board only once there is at least one member
                    // to receive it.
                    if ( con instanceof StoryBoard )
                        ((StoryBoard)con).removeComponent(note);
                    
                    ChangeBatch batch = new ChangeBatch();
                    
                    batch.begin(0);
                    
                    UndoRecorder undoMgr = UndoRecorder.getInstance();
                    CaseStoryUIStatusHolder.notifyChanged(undoMgr);

                    // assign the story
                    owner.owner.assignedPanel.addMembers(story, (DiagramElement[])l.toArray(new DiagramElement[l.size()]));
                    // Recounts the unassigned label after the card has been removed.
                    owner.owner.updateLabel();

                    CaseStoryUIStatusHolder.notifyChanged(undoMgr);
                    batch.end();
                }
            }
        }
    }
    final AssignAction owner;
}
