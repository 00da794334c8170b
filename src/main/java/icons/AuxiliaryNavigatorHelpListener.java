/*
 * Makes the auxiliary navigator help icon behave like a link: the hand cursor shows on hover, and
 * a click opens a translated information message.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

class AuxiliaryNavigatorHelpListener extends MouseAdapter
{
    final ViewOptionsPage owner;

    AuxiliaryNavigatorHelpListener(ViewOptionsPage owner)
    {
        super();
        this.owner = owner;
    }

    public void mouseEntered(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(Cursor.HAND_CURSOR));
    }

    public void mouseExited(final MouseEvent e) {
        e.getComponent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    public void mouseClicked(final MouseEvent e) {
        final Messages messages = Messages.getDefault();
        // The message is parented to the root window of the owning page and is plain text, unlike
        // the image help dialog that showHelpDialog opens for other icons.
        Dialogs.showMessageDialog(SwingUtilities.getRoot(this.owner), messages.translate("Auxiliary diagram navigator is a diagram navigator shown in user interface other than the main window (e.g. export project dialog box)"), messages.translate("What is Auxiliary Diagram Navigator?"), JOptionPane.INFORMATION_MESSAGE);
    }
}
