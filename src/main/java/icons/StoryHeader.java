/*
 * Header row of a story section, placed left to right by hand with no layout manager: the use-case
 * icon, the story's nickname in 18-point type and an add button. Preferred size and layout use the
 * same 5-pixel gaps, so the reported width matches the space doLayout fills. refreshName lets the
 * label follow later nickname changes.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;

public class StoryHeader extends JComponent {
    private JLabel icon;
    private JLabel nameLabel;
    private IconButton addButton;

    /**
     * Horizontal space after the icon and after the name, shared by doLayout and getPreferredSize.
     */
    private static final int gapAfterIcon = 5;
    private static final int gapAfterName = 5;

    private final UseCase story;


    public StoryHeader(UseCase story) {
        this.story = story;
        setLayout(null);
        add(icon = new JLabel(IconLoader.loadIcon("icons/VPUML/diagram/usecasediagram/UseCase.png")));
        add(nameLabel = new JLabel(story.getNickname()));
        nameLabel.setFont(nameLabel.getFont().deriveFont(18f));
        add(addButton = new IconButton(IconLoader.loadIcon("icons/toolbar/Add.png")));
        addButton.setToolTipText(Messages.getInstance().getString("Add User Story"));
        addButton.setFocusable(true);
    }


    public IconButton getAddButton() {
        return addButton;
    }


    @Override
    public void doLayout() {
        int height = getHeight();
        Dimension size = icon.getPreferredSize();
        // Each child is centered vertically in the header height and starts at the previous
        // child's right edge plus the gap.
        icon.setBounds(0, centerVertically(size, height), size.width, size.height);
        size = nameLabel.getPreferredSize();
        nameLabel.setBounds(icon.getX() + icon.getWidth() + gapAfterIcon, centerVertically(size, height), size.width, size.height);
        size = addButton.getPreferredSize();
        addButton.setBounds(nameLabel.getX() + nameLabel.getWidth() + gapAfterName, centerVertically(size, height), size.width, size.height);
    }


    private int centerVertically(Dimension size, int container) {
        // A height of 30 with a 16-pixel child gives 15 - 8 = 7; a child taller than the container
        // is pinned to the top at 0.
        return (int) ((container >= size.height) ? ((float) container / 2 - (float) size.height / 2) : 0);
    }


    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            // Width is the three widths plus both gaps, and height is the tallest child. Children
            // 16, 80 and 20 wide with heights 16, 22 and 20 give 126 by 22.
            int width = 0;
            int height = 0;
            Dimension childSize = icon.getPreferredSize();
            width += childSize.width + gapAfterIcon;
            if (childSize.height > height) {
                height = childSize.height;
            }

            childSize = nameLabel.getPreferredSize();
            width += childSize.width + gapAfterName;
            if (childSize.height > height) {
                height = childSize.height;
            }

            childSize = addButton.getPreferredSize();
            width += childSize.width;
            if (childSize.height > height) {
                height = childSize.height;
            }
            size = new Dimension(width, height);
        }
        return size;
    }


    public void refreshName() {
        String nickname = story.getNickname();
        // Layout and repaint run only when the nickname differs from the text already shown.
        if (!StringUtils.areEqual(nickname, nameLabel.getText())) {
            nameLabel.setText(nickname);
            invalidate();
            validate();
            repaint();
        }
    }

}
