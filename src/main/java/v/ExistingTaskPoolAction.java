/*
 * Calls transferStory on the panel's statusNames and refreshes the status panel only when that
 * call returns true. When statusNames is null, a click does nothing.
 */
package v;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** "Existing Task Pool..." of a story: links the story to a task pool the user picks, then shows the link. */
class ExistingTaskPoolAction implements ActionListener {
    final StoryDetailsPanel owner;

    ExistingTaskPoolAction(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        if (owner.statusNames != null && owner.statusNames.transferStory(owner, owner.model)) {
            owner.updateStatusPanel(owner.model);
        }
    }
}
