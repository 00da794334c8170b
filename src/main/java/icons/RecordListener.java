/*
 * Action listener that forwards every action event to the toolbar's onRecord handler and ignores
 * the event itself.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecordListener implements ActionListener {
   final VoiceToolbar toolbar;
   
   RecordListener(VoiceToolbar owner) {
      toolbar = owner;
   }
        
   public void actionPerformed(ActionEvent e) {
      toolbar.onRecord();
   }
}
