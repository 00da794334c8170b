/*
 * Serves as its own editor component; JTextField already supplies selectAll and the action
 * listener methods that ComboBoxEditor needs. getItem gives back the edited text, never the
 * original item.
 */
package icons;

import java.awt.Component;

import javax.swing.ComboBoxEditor;
import javax.swing.JTextField;

/**
 * The text field that edits the value of an editable combo box on an options page.
 */
public class ComboTextEditor extends JTextField implements ComboBoxEditor {

    public Component getEditorComponent() {
        return this;
    }

    public void setItem(Object item) {
        setText(item == null ? "" : item.toString());
    }

    public Object getItem() {
        return getText();
    }
}
