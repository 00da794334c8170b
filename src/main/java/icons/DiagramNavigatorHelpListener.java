package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DiagramNavigatorHelpListener extends MouseAdapter
{
    final ViewOptionsPage owner;

    DiagramNavigatorHelpListener(ViewOptionsPage owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * 12 is HAND_CURSOR, which marks the help icon as clickable.
     */
    public void mouseEntered(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(12));
    }

    /**
     * 0 is DEFAULT_CURSOR, restored when the pointer leaves the icon.
     */
    public void mouseExited(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(0));
    }

    /**
     * Opens the image help dialog for the Diagram Navigator.
     */
    public void mouseClicked(final MouseEvent e) {
        this.owner.showHelpDialog("icons/VPUML/toolbar/Options/OptionsViewDiagramNavigator.gif", Messages.getDefault().translate("What is Diagram Navigator?"));
    }
}
