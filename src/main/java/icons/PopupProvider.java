/*
 * Supplies a popup menu by delegating to the toolbar, which builds the menu once and then reuses
 * it.
 */
package icons;

import javax.swing.JPopupMenu;

class PopupProvider implements MenuSupplier {
   final VoiceToolbar toolbar;
   
   PopupProvider(VoiceToolbar owner) {
      toolbar = owner;
   }
   
   public JPopupMenu getPopupMenu() {
      return toolbar.buildPopupMenu();
   }
}
