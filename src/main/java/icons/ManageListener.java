/*
 * Action listener that forwards every action event to the toolbar's onManage handler and ignores
 * the event itself.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ManageListener implements ActionListener {
   final VoiceToolbar toolbar;
   
   ManageListener(VoiceToolbar owner) {
      toolbar = owner;
   }
        
   public void actionPerformed(ActionEvent e) {
      toolbar.onManage();
   }
}
