/*
 * Shows the lookup configuration dialog in a popup over the browse button. Only when the dialog
 * ends with result 0, the value OK sets, and exactly one row with an element is selected does the
 * field's text become that element's name.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Browse action
class BrowseAction implements ActionListener
{
  final LookupField field;

  BrowseAction(LookupField field)
  {
    this.field = field;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Show lookup configuration dialog
    LookupConfigDialog dialog = new LookupConfigDialog(field);
    DialogWrapper popup = DialogWrapper.create(field.browseButton, true);
    popup.setContent(dialog);
    popup.showDialog();

    if (0 == dialog.getResult())
    {
      ModelElement2 object = dialog.getSelectedObject();

      if (object != null)
        field.textField.setText(object.getName());
    }
  }
}
