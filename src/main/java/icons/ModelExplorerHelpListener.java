/*
 * Makes the model explorer help icon behave like a link: hand cursor on hover, and a click opens
 * the owner's help dialog with the model explorer image and a translated title.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ModelExplorerHelpListener extends MouseAdapter
{
    final ViewOptionsPage owner;

    ModelExplorerHelpListener(ViewOptionsPage owner)
    {
        super();
        this.owner = owner;
    }

    public void mouseEntered(final MouseEvent e) {
        // 12 and 0 are Cursor.HAND_CURSOR and Cursor.DEFAULT_CURSOR.
        e.getComponent().setCursor(new Cursor(12));
    }

    public void mouseExited(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(0));
    }

    public void mouseClicked(final MouseEvent e) {
        this.owner.showHelpDialog("icons/VPUML/toolbar/Options/OptionsViewModel.gif", Messages.getDefault().translate("What is Model Explorer?"));
    }
}
