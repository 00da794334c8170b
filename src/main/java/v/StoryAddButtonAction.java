/*
 * Runs when the add button is pressed: it finds the story's owning sprint, builds a popup of the
 * sprint's tags that the story lacks and shows it under the button. Choosing an item adds that tag
 * inside a change batch, with the story's members property recorded for undo, and refreshes the
 * details panel only after the batch has ended.
 */
package v;

import icons.ChangeBatch;
import icons.ElementNamer;
import icons.IconSet;
import icons.Sprint;
import icons.Tag;
import icons.UndoManager;
import icons.UserStory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * The add button of a story's icon tags: offers the tags of the story's sprint that the story does
 * not carry yet; the one chosen is added to the story in one undoable step.
 */
class StoryAddButtonAction implements ActionListener {
    final StoryDetailsPanel owner;

    StoryAddButtonAction(StoryDetailsPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        final UserStory story = owner.model;
        Sprint sprint = story == null ? null : (Sprint) ElementNamer.findOwner(story, "Sprint", "userStories", true);
        IconSet offered = sprint == null ? null : sprint.getIconSet(false);
        // A null story, no owning sprint, or a sprint whose icon set is null ends here without a
        // menu.
        if (offered == null) {
            return;
        }
        IconSet own = story.getIconSet(false);
        // Tags already on the story are matched with Tag.equals through List.contains and left out
        // of the menu.
        List<Tag> present = Arrays.asList(own == null ? new Tag[0] : own.getTags());
        JPopupMenu menu = new JPopupMenu();
        for (final Tag tag : offered.getTags()) {
            if (present.contains(tag)) {
                continue;
            }
            JMenuItem item = new JMenuItem(tag.getName(), tag.getIcon() != null ? tag.getIcon() : tag.createIcon(menu));
            item.addActionListener(e -> addTag(story, tag));
            menu.add(item);
        }
        // An empty menu is never shown; the menu opens at the button's lower left corner.
        if (menu.getComponentCount() > 0 && event.getSource() instanceof JButton) {
            JButton button = (JButton) event.getSource();
            menu.show(button, 0, button.getHeight());
        }
    }

    private void addTag(UserStory story, Tag tag) {
        ChangeBatch batch = new ChangeBatch();
        batch.begin(0);
        try {
            UndoManager undo = UndoManager.currentManager();
            if (undo != null) {
                // The property is recorded before the tag is added so that undo can put back its
                // earlier value.
                undo.record(story.getModelPropertyByName("members"));
            }
            story.getIconSet(true).add(tag);
        } finally {
            batch.end();
        }
        owner.refresh();
    }
}
