/*
 * Swaps the search hint in and out. When the field gains focus the hint text is cleared and the
 * normal colour restored; when it loses focus with blank text the hint comes back.
 */
package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

class SearchFocusListener2 implements FocusListener {
    final ElementPickerPanel owner;
    final SearchField3 field;
    
    SearchFocusListener2(SearchField3 field1, ElementPickerPanel owner1) {
        this.field = field1;
        this.owner = owner1;
    }
    
    public void focusLost(FocusEvent event) {
        String text = field.getText().trim();
        if (text.equals("")) {
            field.showHint();
        }
    }
    
    public void focusGained(FocusEvent event) {
        // clear the hint text when the user starts editing
        String text = field.getText();
        // Only the exact hint text is cleared, so a search the user typed survives refocusing.
        if (IdGeneratorPanel.SEARCH_HINT.equals(text)) {
            field.setText("");
            field.setForeground(field.defaultForeground);
        }
    }
}
