/*
 * A transparent panel whose background always follows the owning details panel, so the line
 * matches whenever that panel's color changes.
 */
package v;

import java.awt.Color;

import javax.swing.JPanel;

/**
 * The line between the header of a story's details and its tags and description: it takes the
 * details panel's background, and the line is its border.
 */
class SeparatorPanel extends JPanel {
    final StoryDetailsPanel owner;

    SeparatorPanel(StoryDetailsPanel owner) {
        this.owner = owner;
        setOpaque(false);
    }

    @Override
    public Color getBackground() {
        // The owner field is still null while the JPanel constructor runs, so any call made then
        // falls back to the panel's own background.
        return owner == null ? super.getBackground() : owner.getBackground();
    }
}
