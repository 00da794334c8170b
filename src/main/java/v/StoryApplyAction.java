package v;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The back button of a story's details: closes the details and goes back to the story list. */
class StoryApplyAction implements ActionListener {
    final StoryDetailsPanel owner;

    StoryApplyAction(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.host.onStateChanged(true);
    }
}
