package v;

import icons.ItemChangeListener;
import icons.UserStory;

/** Hands a story whose confirmations changed to the details panel as its model, so all tabs show it again. */
class StoryModelChangeHandler implements ItemChangeListener {
    final StoryDetailsPanel owner;

    StoryModelChangeHandler(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void notifyChanged(UserStory story) {
        owner.setModel(story);
    }
}
