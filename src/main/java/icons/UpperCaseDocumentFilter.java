/*
 * Upper-cases every inserted or replacing string before passing it on to the document, so header
 * edits are stored in capitals.
 */
package icons;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

class UpperCaseDocumentFilter extends DocumentFilter {
    UpperCaseDocumentFilter(HeaderEditListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        fb.insertString(offset, string.toUpperCase(), attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        // Replacements go through toUpperCase as well, so text typed over a selection is
        // capitalised too.
        fb.replace(offset, length, text.toUpperCase(), attrs);
    }
    
    final HeaderEditListener listener;
}
