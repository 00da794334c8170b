package v;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** "New Task Pool..." of a story: links the story to a new task pool, then shows the link. */
class StoryAttachTaskPoolAction implements ActionListener {
    final StoryDetailsPanel owner;

    StoryAttachTaskPoolAction(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        if (owner.statusNames != null && owner.statusNames.acceptsStory(owner, owner.model)) {
            owner.updateStatusPanel(owner.model);
        }
    }
}
