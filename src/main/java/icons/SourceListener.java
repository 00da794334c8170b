/*
 * Handles clicks on the voice button by replaying the toolbar's current source item, so a plain
 * click repeats record or manage.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SourceListener  implements ActionListener {
   final VoiceToolbar toolbar;
   
   SourceListener(VoiceToolbar owner) {
      toolbar = owner;
   }
        
   public void actionPerformed(ActionEvent e) {
      toolbar.clickSourceItem();
   }
}
