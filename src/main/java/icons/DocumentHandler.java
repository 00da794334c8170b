/*
 * After each insertion into or removal from the field's document, queues a task on the event
 * thread that re-matches the text to a child object; attribute changes are ignored.
 */
package icons;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

// Document listener
class DocumentHandler implements DocumentListener
{
  final LookupField field;

  DocumentHandler(LookupField field)
  {
    this.field = field;
  }
  public void removeUpdate(DocumentEvent e)
  {
    SwingUtilities.invokeLater(new RefreshTask2(this));
  }
  public void insertUpdate(DocumentEvent e)
  {
    SwingUtilities.invokeLater(new RefreshTask22(this));
  }
  public void changedUpdate(DocumentEvent e)
  {
  }
}
