/*
 * Forwards a click on the Remove button to the list panel, which removes all currently selected
 * stories.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveButtonListener implements ActionListener {

    final UserStoryListPanel owner;

    RemoveButtonListener(final UserStoryListPanel that) {
        owner = that;
    }

    public void actionPerformed(final ActionEvent e) {
        owner.removeSelected();
    }

  
}
