/*
 * Builds a new popup holding a PopupContent panel each time the quality button fires, and shows it
 * below that button.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JPopupMenu;

class ShowPopupListener implements ActionListener
{
    final DiagramToolBar owner;
    
    ShowPopupListener(DiagramToolBar owner)
    {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e)
    {
        JPopupMenu popup = new JPopupMenu();
        popup.setLayout(new BorderLayout());
        popup.add(BorderLayout.CENTER, new PopupContent());
         
        AbstractButton b = owner.getQualityButton();
        // The offset (0, height) puts the popup's top-left corner at the button's bottom-left
        // corner.
        popup.show(b, 0, b.getHeight());
    }
}
