package icons;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

// Focus listener
class FocusHandler implements FocusListener
{
  final LookupField field;

  FocusHandler(LookupField field)
  {
    this.field = field;
  }

  /**
   * Refreshes the names so suggestions match the current children.
   */
  public void focusGained(FocusEvent e)
  {
    // Update list of names
    field.reloadNames();
  }

  /**
   * Leaving the field always closes the suggestion popup.
   */
  public void focusLost(FocusEvent e)
  {
    // Hide popup menu
    field.popup.setVisible(false);
  }
}
