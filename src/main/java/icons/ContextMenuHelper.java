/*
 * Adapts a VoiceToolbar to the context-menu base class. Each hook forwards to the toolbar, which
 * supplies its button items, its record and manage items and its lazily built popup.
 */
package icons;

import java.awt.Container;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ContextMenuHelper extends ContextMenuBase {

   final VoiceToolbar toolbar;

   ContextMenuHelper(VoiceToolbar owner) {
      toolbar = owner;
   }

   @Override
   protected void clickSource() {
      toolbar.clickSourceItem();
   }

   @Override
   protected void onHide() {
      toolbar.setVisible(false);
      // Marking the toolbar dismissed stops its addNotify from making it visible again from
      // preferences.
      toolbar.dismissed = true;
   }

   @Override
   protected JMenuItem[] getItems() {
      return VoiceToolbar.collectButtonItems((Container) toolbar);
   }

   @Override
   protected JMenuItem getRecordItem() {
      return toolbar.recordItem;
   }

   @Override
   protected JMenuItem getManageItem() {
      return toolbar.manageItem;
   }

   @Override
   protected JPopupMenu getPopupMenu() {
      return toolbar.buildPopupMenu();
   }

}
