/*
 * Key handler for the font popup list: releasing Enter applies the selected family to the editor,
 * returns focus to the editor and closes the popup.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.MenuSelectionManager;
import javax.swing.text.StyledEditorKit;

class FontListKeyListener extends KeyAdapter {

    final JList list;
    final ActionEvent event;
    final FontFamilyChooserAction action;

    FontListKeyListener(FontFamilyChooserAction action, JList list, ActionEvent event) {
        this.action = action;
        this.list = list;
        this.event = event;
    }

    public void keyReleased(final KeyEvent e) {
        if (KeyEvent.VK_ENTER == e.getKeyCode()) {
            // based on enter
            Object selected = this.list.getSelectedValue();
            // If the separator is selected or nothing is selected, the value is not a String, so
            // Enter does nothing and the popup stays open.
            if (selected instanceof String) {
                (new StyledEditorKit.FontFamilyAction("fontFamilyAction", (String)selected))
                .actionPerformed(new ActionEvent(this.event.getSource(),
                                                 this.event.getID(),
                                                 (String)selected));
                // The applied event reuses the source and id of the action event that opened the
                // popup, and focus goes back to the editor before the menu path is cleared.
                this.action.toolBar.editor.requestFocus();
                // dismiss the popup
                MenuSelectionManager.defaultManager().clearSelectedPath();
            }
        }
    }

}
