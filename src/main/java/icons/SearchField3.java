/*
 * Search box for the picker that shows a grey hint while empty. Separate listeners remove and
 * restore the hint, run the filter as the text changes, and move focus into the list.
 */
package icons;

import java.awt.Color;

import javax.swing.JTextField;

class SearchField3 extends JTextField {
    /**
     * Captured when the field is created, before showHint greys the text, so gaining focus can
     * restore the normal colour.
     */
    Color defaultForeground = getForeground();
    final ElementPickerPanel owner;
    
    public SearchField3(ElementPickerPanel owner1) {
        super();
        this.owner = owner1;
        showHint();
        addFocusListener(new SearchFocusListener2(this,owner));
        getDocument().addDocumentListener(new PickerSearchListener(this, owner));
        addKeyListener(new SearchKeyListener(this,owner));
    }
    
    final void showHint() {
        setText(IdGeneratorPanel.SEARCH_HINT);
        setForeground(getDisabledTextColor());
    }
}
