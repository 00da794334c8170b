/*
 * Card for a new story. Cancelling the edit runs the normal cancel, then replaces the controller's
 * panel view with an empty story pane.
 */
package icons;

import java.awt.AWTEvent;

class NewStoryEditor extends UserStoryCard2 {

    final ScrollToNewStoryTask task;

    NewStoryEditor(final ScrollToNewStoryTask foo, final StoryBoard that, final UserStory story) {
        super(that, story);
        task = foo;
    }

    @Override
    protected void cancelEdit(final AWTEvent e) {
        super.cancelEdit(e);
        task.owner.panel.setView(new EmptyStoryPane(task.owner.panel, task.owner.context));
    }
}
