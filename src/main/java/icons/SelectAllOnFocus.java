/*
 * Selects all text in the text area whenever it gains focus, so the content can be copied or
 * replaced in one step.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

final class SelectAllOnFocus implements FocusListener {
    final JTextArea area;

    SelectAllOnFocus(JTextArea area) {
        this.area = area;
    }

    public void focusLost(FocusEvent e) {
    }

    public void focusGained(FocusEvent e) {
        area.selectAll();
    }
}
