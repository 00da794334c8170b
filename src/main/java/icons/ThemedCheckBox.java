/*
 * A non-opaque check box that copies its font from a host component. It drops mouse button events
 * while the view it is given reports that it is not editable.
 */
package icons;

import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * A check box of an in-diagram options panel: it takes the font of the component it belongs to,
 * and ignores clicks while the diagram view is not editable.
 */
public class ThemedCheckBox extends JCheckBox {
    private final DiagramView editState;

    public ThemedCheckBox(JComponent displayContext, DiagramView editState) {
        this.editState = editState;
        // Not opaque, so the background of the panel behind it shows through.
        setOpaque(false);
        // The font is copied once, so later font changes on displayContext are not followed.
        setFont(displayContext.getFont());
    }

    @Override
    protected void processMouseEvent(MouseEvent e) {
        // isEditable is checked on every event. Presses, releases, clicks and enter or exit events
        // are swallowed while it is false; motion events go through a different method and are not
        // affected.
        if (editState.isEditable()) {
            super.processMouseEvent(e);
        }
    }
}
