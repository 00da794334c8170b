/*
 * On every list selection event, including those fired while the selection is still adjusting,
 * asks the LookupField to schedule auto-completion instead of completing at once.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

// List selection listener
class SelectionHandler2 implements ListSelectionListener
{
  final LookupField field;

  SelectionHandler2(LookupField field)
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
