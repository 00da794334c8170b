/*
 * One case story's section: a StoryHeader with the story's nickname and add button, above the
 * inherited board, with a grey line drawn along the top edge. The header's add button starts the
 * AddStoryListener and EditEndListener cycle that shows the board's placeholder note for editing.
 * onNodeEvent detaches this story, or its ancestor just below the removed group, from that group.
 * refresh drops the story reference.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Line2D;

public class UserStoryPanel2 extends TabPanel {

    private UseCase story;

    final StoryHeader header;

    /**
     * After refresh, getStory returns null, which UserStoryPane relies on only for sections it is
     * removing.
     */
    @Override
    public void refresh() {
        super.refresh();
        story = null;
    }


    public StoryHeader getHeader() {
        return header;
    }


    private static final Color LINE_COLOR = new Color(128, 128, 128);

    private final Line2D line = new Line2D.Float();


    @Override
    protected void paintComponent(Graphics g) {
        // The panel and its separator are painted only through a Graphics2D, and the previous
        // paint is restored in finally even if painting throws.
        if (g instanceof Graphics2D) {
            Graphics2D g2 = (Graphics2D) g;
            Paint prevPaint = g2.getPaint();
            try {
                super.paintComponent(g);
                g2.setPaint(LINE_COLOR);
                line.setLine(0, 0, getWidth(), 0);
                g2.draw(line);
            } finally {
                g2.setPaint(prevPaint);
            }
        }
    }


    /**
     * Besides the inherited reset, the add button is hidden.
     */
    @Override
    public void reset() {
        super.reset();
        header.getAddButton().setVisible(false);
    }


    @Override
    protected void onNodeEvent(UserStoryPackageList linkList, UserStoryPackage removableGroup) {
        super.onNodeEvent(linkList, removableGroup);
        if (removableGroup.isAncesterOf(story)) {
            ModelElement parent = story.getParent();
            if (parent != null) {
                if (parent == removableGroup) {
                    removableGroup.removeChild(story);
                } else {
                    while (parent.getParent() != null && parent.getParent() != removableGroup) {
                        parent = parent.getParent();
                    }
                    if (parent.getParent() == removableGroup) {
                        removableGroup.removeChild(parent);
                    }
                }
            }
        }
    }


    public UserStoryPanel2(Project project, UseCase story, TagFactory factory, TagSet viewState) {
        super(project, factory, viewState);
        this.story = story;
        add(header = new StoryHeader(this.story));
        header.getAddButton().addActionListener(new AddStoryListener(this));
        StoryBoard canvas = getNode();
        canvas.setStoryMap(this.story);
        // The placeholder stays hidden until the add button is clicked.
        canvas.hidePlaceholder();
    }


    public UseCase getStory() {
        return story;
    }


    /**
     * The header sits at (20, 20) and the board fills the full width right below it.
     */
    @Override
    public void doLayout() {
        Dimension size = header.getPreferredSize();
        header.setBounds(20, 20, size.width, size.height);
        header.doLayout();
        StoryBoard canvas = getNode();
        canvas.setBounds(0, header.getY() + header.getHeight(), getWidth(), canvas.getPreferredSize().height);
        canvas.doLayout();
    }


    @Override
    public Dimension getPreferredSize() {
        Dimension size;
        if (isPreferredSizeSet()) {
            size = super.getPreferredSize();
        } else {
            // The board gets the current width first so its preferred height fits that width. A
            // 22-pixel header over an empty board gives 20 + 22 + 0 + 20 = 62, the extra 20 being
            // added only when nothing on the board is visible.
            StoryBoard canvas = getNode();
            canvas.setSize(getWidth(), 0);
            size = new Dimension(0, 20 + header.getPreferredSize().height + canvas.getPreferredSize().height);
            if (!canvas.hasVisibleItems()) {
                size.height += 20;
            }
        }
        return size;
    }


    /**
     * Both collapse and expand update the header name; collapse reloads the board's stories while
     * expand only refreshes its components.
     */
    public void collapse() {
        header.refreshName();
        StoryBoard canvas = getNode();
        canvas.reloadStories();
    }


    public void expand() {
        header.refreshName();
        StoryBoard canvas = getNode();
        canvas.refreshComponents();
    }

}
