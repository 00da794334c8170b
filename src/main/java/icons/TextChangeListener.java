/*
 * Refreshes the field's suggestions whenever text is removed or inserted; attribute changes are
 * ignored.
 */
package icons;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Caret;

class TextChangeListener implements DocumentListener
{
  final LookupField field;

  TextChangeListener(LookupField field)
  {
    this.field = field;
  }
  public void removeUpdate(DocumentEvent e)
  {
    Caret caret = field.textField.getCaret();
    // After a removal, the prefix ends at the start of the selection, the smaller of mark and dot,
    // and no popup is opened.
    int mark = Math.min(caret.getMark(), caret.getDot());
    field.updateSuggestions(mark, false, false);
  }
  public void changedUpdate(DocumentEvent e)
  {
  }
  public void insertUpdate(DocumentEvent e)
  {
    // After an insertion, the prefix length is the caret position plus the inserted length: caret
    // 3 with 2 inserted characters gives offset 5.
    int offset = field.textField.getCaretPosition() + e.getLength();
    field.updateSuggestions(offset, true, false);
  }
}
