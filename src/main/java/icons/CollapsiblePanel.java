/*
 * Stacks a clickable header row above a content container and shows or hides that content when the
 * header is left-clicked once. The constructor registers itself as the content's owner, which is
 * how the content reaches the shared menu. With the layout manager removed, doLayout positions
 * both children by hand, and computeSize gives the height a parent should allot for a given width.
 */
package icons;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class CollapsiblePanel extends JComponent implements MouseListener {
    
    /**
     * Vertical space in pixels between the header's bottom edge and the content, while INDENT is
     * the content's left offset.
     */
    private final static int GAP = 20;
    private final static int INDENT = 5;
    
    final ExpandableRow header;
    private final NavigableContainer content;
    private final InspectorPanel menu;

    public InspectorPanel getMenu() {
        return menu;
    }

    public NavigableContainer getContent() {
        return content;
    }

    public ExpandableRow getHeader() {
        return header;
    }

    public CollapsiblePanel(InspectorPanel menu, NavigableContainer pane) {
       this.menu = menu;
       setLayout(null);
       add(header = new ExpandableRow());
       content = pane;
       add(pane);
       pane.setOwner(this);
       header.addMouseListener(this);
    }

    @Override
    public void doLayout() {
       int vw = getWidth();
       int vh = getHeight();
       int y = 0;
       Dimension headerSize = header.getPreferredSize();
       header.setBounds(0, y, vw, headerSize.height);
       Dimension size = content.getSizeForWidth(vw);
       // Content starts GAP below the header's bottom edge, so a 24-pixel header places it at y =
       // 44.
       y += header.getY() + header.getHeight() + GAP;
       content.setBounds(INDENT, y, vw, size.height);
    }

    /**
     * Height is the header's preferred height, plus GAP and the content height for this width only
     * while content is visible. A 24-pixel header with 100 pixels of content gives 144, and
     * collapsed gives 24.
     */
    public Dimension computeSize(int width) {
       int height = 0;
       height += header.getPreferredSize().height;
       if (content.isVisible()) {
          height += GAP;
          Dimension size = content.getSizeForWidth(width);
          height += size.height;
       }
       return new Dimension(width, height);
    }

    public void mouseClicked(MouseEvent event) {
       if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() == 1)
      	  toggle();
    }

    /** Hides the content if it is shown. */
    public void collapse() {
        if (content.isVisible())
            toggle();
    }

    public void toggle() {
        content.setVisible(!content.isVisible());
        // The header's expanded flag is read back from the content after the flip, so the two stay
        // in agreement.
        header.setExpanded(content.isVisible());
    }

    public void mousePressed(MouseEvent event) {
    }

    public void mouseReleased(MouseEvent event) {
    }

    public void mouseEntered(MouseEvent event) {
    }

    public void mouseExited(MouseEvent event) {
    }

}
