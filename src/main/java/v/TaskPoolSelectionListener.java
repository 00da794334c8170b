package v;

import icons.Dialogs;
import icons.Messages;
import icons.UserStory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A click on the task pool a story is linked to: shows the pool. When it cannot be found, the user
 * may remove the link (only while the link can be edited).
 */
class TaskPoolSelectionListener implements ActionListener {
    final StoryDetailsPanel owner;

    TaskPoolSelectionListener(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        UserStory story = owner.model;
        if (story == null || story.getTaskPoolId() <= 0 || owner.statusNames == null) {
            return;
        }
        if (owner.statusNames.acceptsIndex(owner, story.getTaskPoolId())) {
            return;
        }
        Messages messages = Messages.getInstance();
        if (owner.tagBar.isActionsEnabled()
                && Dialogs.showConfirm(owner, messages.translate("Task Pool not found, do you want to remove linkage to {0} Task Pool?",
                        owner.tagBar.getTaskPoolName()), messages.translate("Task Pool Not Found"), 0) == 0) {
            story.setTaskPoolId(0);
            story.setTaskPoolName(null);
            owner.updateStatusPanel(story);
        }
    }
}
