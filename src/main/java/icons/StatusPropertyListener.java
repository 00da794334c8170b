/*
 * Property listener that rechecks the references tab's editability, without a complete update,
 * only when the story's status property changes.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StatusPropertyListener implements PropertyChangeListener {
  StatusPropertyListener(ReferencesTabPanel panel) {
    owner = panel;
  }

  public void propertyChange(PropertyChangeEvent evt) {
    if ("status".equals(evt.getPropertyName())) {
      owner.updateEditability(false);
    }
  }
  
  final ReferencesTabPanel owner;
}
