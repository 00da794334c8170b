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
     * The hand cursor marks the help icon as clickable.
     */
    public void mouseEntered(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    /**
     * The default cursor is restored when the pointer leaves the icon.
     */
    public void mouseExited(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * Opens the image help dialog for the Diagram Navigator.
     */
    public void mouseClicked(final MouseEvent e) {
        this.owner.showHelpDialog("icons/VPUML/toolbar/Options/OptionsViewDiagramNavigator.gif", Messages.getDefault().translate("What is Diagram Navigator?"));
    }
}
