/*
 * Top section of the story pane, used by UserStoryPane for elements with no owning story: a
 * 20-point title label above the inherited board, both placed by hand.
 */
package icons;

import java.awt.Dimension;

import javax.swing.JLabel;

public class GeneralStoriesPanel extends TabPanel {

    private final JLabel titleLabel;


    public GeneralStoriesPanel(Project project, TagFactory factory, TagSet viewState) {
        super(project, factory, viewState);
        add(titleLabel = new JLabel(Messages.getInstance().getString("General User Stories")));
        titleLabel.setFont(titleLabel.getFont().deriveFont(20f));
    }


    @Override
    public void doLayout() {
        Dimension size = titleLabel.getPreferredSize();
        titleLabel.setBounds(20, 20, size.width, size.height);
        StoryBoard canvas = getNode();
        // The board spans the full panel width and starts directly under the title, at its own
        // preferred height.
        canvas.setBounds(0, titleLabel.getY() + titleLabel.getHeight(), getWidth(), canvas.getPreferredSize().height);
        canvas.doLayout();
    }


    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            StoryBoard canvas = getNode();
            // Sizing the board to the current width with zero height first lets its preferred
            // height be computed for that width; a 22-pixel title over an empty board gives 20 +
            // 22 + 0 + 20 = 62.
            canvas.setSize(getWidth(), 0);
            size = new Dimension(0, 20 + titleLabel.getPreferredSize().height + canvas.getPreferredSize().height);
            if (!canvas.hasVisibleItems()) {
                size.height += 20;
            }
        }
        return size;
    }


    /**
     * Collapsing only clears the board's selection, while expand refreshes the board's components.
     */
    public void collapse() {
        StoryBoard canvas = getNode();
        canvas.clearSelection();
    }


    public void expand() {
        StoryBoard canvas = getNode();
        canvas.refreshComponents();
    }

}
