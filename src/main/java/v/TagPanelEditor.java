/*
 * Hands TagPanel a callback that keeps the details panel in step with tag edits; the other
 * arguments pass through unchanged.
 */
package v;

import icons.TagPanel;
import icons.TagPanelCallback;
import icons.UserStory;

import java.awt.Container;

import javax.swing.JLabel;

/**
 * The tag panel of a story's details: when the story's tags change, the details show or hide the
 * tags and the add hint, and the given container is laid out again.
 */
class TagPanelEditor extends TagPanel {

    TagPanelEditor(final StoryDetailsPanel owner, final Container layoutRoot, UserStory model, JLabel addLabel,
            boolean wrap, boolean hover) {
        super(new TagPanelCallback() {
            public void onChange() {
                // Without a story there is no empty state to update, but the container is still
                // laid out again and repainted.
                if (owner.model != null) {
                    owner.updateEmptyState();
                }
                layoutRoot.revalidate();
                layoutRoot.repaint();
            }
        }, model, addLabel, wrap, hover);
    }
}
