/*
 * Mouse handler for the font popup list: each mouse release applies the selected family, refocuses
 * the editor and closes the popup.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.MenuSelectionManager;
import javax.swing.text.StyledEditorKit;

class FontListMouseListener extends MouseAdapter {

    final JList list;
    final ActionEvent event;
    final FontFamilyChooserAction action;

    FontListMouseListener(FontFamilyChooserAction action, JList list, ActionEvent event) {
        this.action = action;
        this.list = list;
        this.event = event;
    }

    public void mouseReleased(final MouseEvent mouseEvent) {
        // The selection at release time is used; if nothing is selected or the separator is
        // selected, the value is not a String and the popup stays open.
        Object selected = this.list.getSelectedValue();
        if (selected instanceof String) {
            (new StyledEditorKit.FontFamilyAction("fontFamilyAction", (String)selected))
            .actionPerformed(new ActionEvent(this.event.getSource(),
                                             this.event.getID(),
                                             (String)selected));
            this.action.toolBar.editor.requestFocus();
            // dismiss the popup
            MenuSelectionManager.defaultManager().clearSelectedPath();
        }
    }

}
