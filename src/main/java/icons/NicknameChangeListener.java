package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class NicknameChangeListener implements PropertyChangeListener {
   final DiagramActionManager actions;

   NicknameChangeListener(DiagramActionManager var1) {
      this.actions = var1;
   }

   public void propertyChange(PropertyChangeEvent var1) {
      String var2 = var1.getPropertyName();
      // Only these three property names refresh the action; every other property change is
      // ignored.
      if ("0NkNmAd".equals(var2) || "1NkNmRm".equals(var2) || "2NkNmRmd".equals(var2)) {
         ((AbstractCommand)this.actions.getAction("b28")).update();
      }

   }
}
