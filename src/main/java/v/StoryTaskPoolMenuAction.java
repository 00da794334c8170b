package v;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The task pool button of a story's details: shows the menu to link the story to a task pool. */
class StoryTaskPoolMenuAction implements ActionListener {
    final StoryDetailsPanel owner;

    StoryTaskPoolMenuAction(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.showTaskPoolMenu(owner.taskPoolButton);
    }
}
