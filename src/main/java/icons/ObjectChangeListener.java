/*
 * Keeps the field's text in step with its current object. A "name" change copies the new name into
 * the text, and a "deleted" change clears the text; either edit triggers a fresh selectByText.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class ObjectChangeListener implements PropertyChangeListener
{
  final LookupField field;

  ObjectChangeListener(LookupField field)
  {
    this.field = field;
  }
  public void propertyChange(PropertyChangeEvent e)
  {
    String property = e.getPropertyName();
    if ("name".equals(property))
      field.textField.setText(field.currentObject.getName());
    else if ("deleted".equals(property))
      field.textField.setText("");
  }
}
