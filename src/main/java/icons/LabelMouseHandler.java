/*
 * Mouse handling for a LabelView: presses and drags are accepted and passed on through
 * ComponentMouseHandler for the target view, except a left double-click, which goes to the label
 * view.
 */
package icons;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class LabelMouseHandler extends ComponentMouseHandler {
    final AndroidMenuItemPanel owner;
    final LabelView panel;

    LabelMouseHandler(LabelView panel, ShapeView target, AndroidMenuItemPanel owner) {
        super(target);
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    protected boolean acceptsPress(MouseEvent e) {
        return true;
    }

    @Override
    protected boolean acceptsDrag(MouseEvent e) {
        return true;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // a left double-click opens the inline editor
        if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
            // stopEditing calls startEditing with a null size.
            this.panel.stopEditing();
        } else {
            super.mouseClicked(e);
        }
    }
}
