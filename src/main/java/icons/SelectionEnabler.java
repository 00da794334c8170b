/*
 * Enables the Remove button only while the story list has a selection; getSelectedIndex returns -1
 * when nothing is selected.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionEnabler implements ListSelectionListener {

    final UserStoryListPanel owner;

    SelectionEnabler(final UserStoryListPanel that) {
        owner = that;
    }

    public void valueChanged(final ListSelectionEvent e) {
        owner.removeButton.setEnabled(owner.storyList.getSelectedIndex() >= 0);
    }
}
