/*
 * Timer action that scrolls the story list to the cell last hovered during a drag. It then clears
 * the panel's timer reference, and a null reference means there is nothing to scroll to.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ScrollToDropListener implements ActionListener {

    final UserStoryListPanel owner;

    ScrollToDropListener(final UserStoryListPanel that) {
        owner = that;
    }

    public void actionPerformed(final ActionEvent evt) {
        if (owner.scrollTimer != null) {
            owner.storyList.scrollRectToVisible(owner.scrollTimer.getRepaintBounds());
            owner.scrollTimer = null;
        }
    }
}
