/*
 * Copies the new value of each "DefaultBrowser" property change into the browser settings; changes
 * to any other property are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class DefaultBrowserListener implements PropertyChangeListener {
   public void propertyChange(PropertyChangeEvent evt) {
      if ("DefaultBrowser".equals(evt.getPropertyName())) {
         BrowserSettings.setDefaultBrowser((String)evt.getNewValue());
      }

   }
}
