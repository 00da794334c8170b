/*
 * Handles a click on a story section's add button. It hides the button, shows and scrolls to the
 * board's placeholder note, starts editing it, and leaves restoring the button to an
 * EditEndListener.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddStoryListener implements ActionListener {
    final UserStoryPanel2 storyPanel;


    AddStoryListener(UserStoryPanel2 storyPanel) {
        this.storyPanel = storyPanel;
    }


    public void actionPerformed(ActionEvent e) {
        storyPanel.header.getAddButton().setVisible(false);
        StoryBoard canvas = storyPanel.getNode();
        PlaceholderNote placeholder = canvas.getPlaceholder();
        placeholder.setVisible(true);
        storyPanel.invalidate();
        storyPanel.validate();
        canvas.scrollRectToVisible(placeholder.getBounds());
        placeholder.startEditing();
        placeholder.addPropertyChangeListener(new EditEndListener(this));
    }

}
