/*
 * Property-change listener that updates the b28 action when the event's property name equals one
 * of three fixed keys. Any other name, including null, is ignored, because the literals are
 * compared with equals.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class NicknameChangeListener implements PropertyChangeListener {
   final DiagramActionManager actions;

   NicknameChangeListener(DiagramActionManager actions) {
      this.actions = actions;
   }

   public void propertyChange(PropertyChangeEvent event) {
      String name = event.getPropertyName();
      if ("0NkNmAd".equals(name) || "1NkNmRm".equals(name) || "2NkNmRmd".equals(name)) {
         ((AbstractCommand)this.actions.getAction("b28")).update();
      }

   }
}
