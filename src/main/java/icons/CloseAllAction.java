package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Swing action that delegates to the tab controller and ignores the event.
 */
class CloseAllAction extends AbstractAction {
   final TabController controller;

   CloseAllAction(TabController var1) {
      this.controller = var1;
   }

   public void actionPerformed(ActionEvent var1) {
      this.controller.closeAll();
   }
}
