package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// List selection listener
class SelectionHandler implements ListSelectionListener
{
  final LookupField field;

  SelectionHandler(LookupField field)
  {
    this.field = field;
  }
  /**
   * A change of highlighted suggestion completes the text with it, but only later.
   */
  public void valueChanged(ListSelectionEvent e)
  {
    field.scheduleAutoComplete();
  }
}
