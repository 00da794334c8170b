/*
 * A label that remembers whether a drop is allowed and shows the matching drag-and-drop move
 * cursor; the other constructors only pass through to JLabel.
 */
package icons;

import java.awt.dnd.DragSource;

import javax.swing.Icon;
import javax.swing.JLabel;

class DropCursorLabel extends JLabel {
    private boolean dropAllowed = false;

    /**
     * A new label keeps the default cursor until setDropAllowed is first called.
     */
    public DropCursorLabel() {
    }

    /**
     * Stores the flag and swaps the cursor together, so after this call the cursor matches what
     * isDropAllowed returns.
     */
    public void setDropAllowed(boolean dropAllowed) {
        this.dropAllowed = dropAllowed;
        setCursor(this.dropAllowed ? DragSource.DefaultMoveDrop : DragSource.DefaultMoveNoDrop);
    }

    public boolean isDropAllowed() {
        return this.dropAllowed;
    }

    public DropCursorLabel(Icon image, int horizontalAlignment) {
        super(image, horizontalAlignment);
    }

    public DropCursorLabel(Icon image) {
        super(image);
    }

    public DropCursorLabel(String text, Icon icon, int horizontalAlignment) {
        super(text, icon, horizontalAlignment);
    }

    public DropCursorLabel(String text, int horizontalAlignment) {
        super(text, horizontalAlignment);
    }

    public DropCursorLabel(String text) {
        super(text);
    }
}
