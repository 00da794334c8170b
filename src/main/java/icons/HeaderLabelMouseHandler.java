/*
 * Mouse handler for a header label that accepts every press and release. On a left double click
 * while the header is visible, it opens the label's inline editor with no initial number.
 */
package icons;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class HeaderLabelMouseHandler extends ComponentMouseHandler {
    HeaderLabelMouseHandler(HeaderLabel label, ComponentTarget target, SectionPanel panel) {
        super(target);
        this.label = label;
        this.panel = panel;
    }

    @Override
    protected boolean acceptsPress(MouseEvent e) {
        return true;
    }
    
    @Override
    protected boolean acceptsRelease(MouseEvent e) {
        return true;
    }
    
    @Override
    public void mouseClicked(MouseEvent e) {
        if (this.label.isHeaderVisible() && SwingUtilities.isLeftMouseButton(e) && (e.getClickCount() == 2)) {
            this.label.resetValue();
        }
    }
    
    final SectionPanel panel;
    final HeaderLabel label;
}
