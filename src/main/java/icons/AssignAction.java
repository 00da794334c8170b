/*
 * Handles clicks on the assign button beside an unassigned story card. When the sprint has exactly
 * one member, the card's story is given to that member at once, the card leaves its board and the
 * unassigned count is relabelled. Otherwise a member-selection popup opens beside the button. The
 * popup field holds that popup until AssignPopupListener clears it on hide, and a click that
 * arrives while the field is set does nothing.
 */
package icons;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

class AssignAction implements ActionListener {

    public void actionPerformed(ActionEvent event) {
        // get the count
        IconSet members = owner.model.getMembers(false);
        
        // A null member set fails this test and, because the else branch also requires it to be
        // non-null, the click then does nothing.
        if ( (members != null) && (members.metaModelElementCount() == 1) ) {
            Object src = event.getSource();
            
            if ( src instanceof SideButton ) {
                SideButton button = (SideButton)src;
                Container container = button.getParent();
                
                // The button must sit directly inside a story card; any other parent means the
                // click is ignored.
                if ( container instanceof UserStoryCard2 ) {
                    UserStoryCard2 note = (UserStoryCard2)container;
                    UserStory story = note.getStory();
                    
                    // add the story to the single member
                    owner.assignedPanel.addMembers(story, new DiagramElement[]{members.getMetaModelElementAt(0)});
                    
                    Container con = note.getParent();
                    
                    // The card is detached only from a StoryBoard parent, but the label is
                    // refreshed in either case.
                    if ( con instanceof StoryBoard )
                        ((StoryBoard)con).removeComponent(note);
                    
                    owner.updateLabel();
                }
            }
        }
        else {
            // Prevents stacking popups: the field stays set until the popup hides.
            if ( popup == null ) {
                Object src = event.getSource();
                
                if ( (src instanceof SideButton) && (members != null) && !members.isMetaModelElementEmpty() ){
                    SideButton button = (SideButton)src;
                    // Keeps the button in state 3 while the popup is showing; hidePopup puts it
                    // back to 0.
                    button.setState(3);
                    MetaModelElement[] enums = members.getElements();
                    
                    if ( enums.length > 1 ) {
                        int length = enums.length;
                        MetaModelElement[] copy;
                        
                        // Sorts a copy rather than the array getElements returned; a single
                        // element needs no sort.
                        System.arraycopy(enums, 0, (copy = new MetaModelElement[length]), 0, length);
                        enums = copy;
                        Arrays.sort(enums, new NicknameComparator7(this));
                    }
                    
                    // apply the icons
                    SprintBoardPanel.applyIcons(enums, owner.host.getContext().getIconProvider());
                    
                    MetaModelElement[] names = ElementNamer.assignNames(enums);
                    
                    // Passes this so that the popup's apply and its listener can reach the pane
                    // and this popup field.
                    popup = new AssignPopup(this, null, names, null);
                    popup.addPopupMenuListener(new AssignPopupListener(this));
                    popup.show(button, button.getWidth(), 0);
                }
            }
        }
    }
    /**
     * The open assignment popup, or null.
     */
    AssignPopup popup;
    /**
     * The panel that contains us.
     */
    final StoryPane owner;
    
    /**
     * Create an assign button listener.
     * 
     * @param _owner Owner panel.
     */
    AssignAction(StoryPane _owner) {
        owner = _owner;
    }
}
