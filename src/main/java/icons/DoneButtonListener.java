/*
 * Turns a click on the Done button into a property change event that the story list panel's
 * listeners receive.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DoneButtonListener implements ActionListener {

    final UserStoryListPanel owner;

    DoneButtonListener(final UserStoryListPanel that) {
        owner = that;
    }

    public void actionPerformed(final ActionEvent e) {
        // The old value false and the new value true differ, so firePropertyChange never
        // suppresses this event as unchanged.
        owner.firePropertyChange(UserStoryListPanel.DONE_MANAGE_USER_STORIES, false, true);
    }
}
