/*
 * Lets a clickable component close its help dialog: hovering shows the hand cursor, and a click
 * closes the dialog content.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DialogCloseMouseListener extends MouseAdapter
{
    final ViewOptionsPage viewPanel;
    final HelpDialogContent dialog;

    DialogCloseMouseListener(HelpDialogContent dialog, ViewOptionsPage viewPanel)
    {
        super();
        this.dialog = dialog;
        this.viewPanel = viewPanel;
    }

    public void mouseEntered(final MouseEvent e) {
        // Cursor type 12 is Cursor.HAND_CURSOR and 0 is Cursor.DEFAULT_CURSOR, the same pair other
        // help listeners use by name.
        e.getComponent().setCursor(new Cursor(12));
    }

    public void mouseExited(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(0));
    }

    public void mouseClicked(final MouseEvent e) {
        this.dialog.closeDialog();
    }
}
