/*
 * Swing action that asks the TabController it was built with to close a tab, whatever event fired
 * it.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class CloseTabAction extends AbstractAction {
   final TabController controller;

   CloseTabAction(TabController controller) {
      this.controller = controller;
   }

   public void actionPerformed(ActionEvent event) {
      this.controller.closeTab();
   }
}
