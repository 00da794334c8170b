package v;

import icons.ChangeBatch;
import icons.StatusOption;
import icons.UndoManager;
import icons.UserStory;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The status box of a story's details: a status chosen by the user becomes the story's status in
 * one undoable step. The details are then built again, since the status decides what may be
 * edited. Choosing the story's own status (as the details do when they show it) changes nothing.
 */
class StatusSelectionListener implements ItemListener {
    final StoryDetailsPanel owner;

    StatusSelectionListener(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void itemStateChanged(ItemEvent event) {
        UserStory story = owner.model;
        if (event.getStateChange() != ItemEvent.SELECTED || !(event.getItem() instanceof StatusOption) || story == null) {
            return;
        }
        int status = ((StatusOption) event.getItem()).value;
        if (status == story.getStatus()) {
            return;
        }
        ChangeBatch batch = new ChangeBatch();
        batch.begin(0);
        try {
            UndoManager undo = UndoManager.currentManager();
            if (undo != null) {
                undo.record(story.getModelPropertyByName("status"));
            }
            story.setStatus(status);
        } finally {
            batch.end();
        }
        owner.setModel(story);
        StoryDetailsPanel.fireDataChanged();
    }
}
