/*
 * Turns mouse input on a DescriptionView into hover and edit actions: entering or leaving sets the
 * view's hovered flag and repaints it, and a left click either opens the card's editor or switches
 * the view into its expanded editing display.
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class DescriptionMouseListener extends MouseAdapter {
    final DescriptionView owner;

    DescriptionMouseListener(DescriptionView owner) {
        this.owner = owner;
    }

    public void mouseEntered(MouseEvent e) {
        owner.hovered = true;
        owner.repaint();
    }

    public void mouseExited(MouseEvent e) {
        owner.hovered = false;
        owner.repaint();
    }

    /**
     * Empty or null text opens the editor on any click count; otherwise a double click opens it,
     * after the first click of the pair has already set editing.
     */
    public void mouseClicked(MouseEvent e) {
        if (SwingUtilities.isLeftMouseButton(e) == true) {
            boolean edit = false;

            if (owner.text == null) {
                edit = true;
            } else {
                if (owner.text.length() == 0) {
                    edit = true;
                } else {
                    int clickCount = e.getClickCount();

                    if (clickCount == 2) {
                        edit = true;
                    } else if (clickCount == 1) {
                        owner.setEditing(true);
                    }
                }
            }

            if (edit == true) {
                owner.item.showEditor();
            }
        }
    }
}
