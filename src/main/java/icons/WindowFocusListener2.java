/*
 * Tracks whether the title owner's frame is active, rebuilding the title only when that state
 * flips. Deactivation clears it only when focus goes to no window of this application (opposite
 * window null) or to a FullScreenCapable window, so moving to other dialogs keeps the active
 * title. Losing focus to no window of this application also fires ChangeNotifier.
 */
package icons;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowFocusListener2 extends WindowAdapter {
  final TitleUpdater owner;
  
  WindowFocusListener2(TitleUpdater owner) {
    this.owner = owner;
  }

//Implementation of java.awt.event.WindowListener
    public void windowActivated(WindowEvent e){
     
    if (!owner.active) {
    
      owner.active = true;
      owner.updateTitle();
    }
  }

//Implementation of java.awt.event.WindowListener
    public void windowDeactivated(WindowEvent e){
     
    if (owner.active) {
    
      if ((e.getOppositeWindow() == null) || (e.getOppositeWindow() instanceof FullScreenCapable)) {
      
        owner.active = false;
        owner.updateTitle();
      }
      if (e.getOppositeWindow() == null) {
      
        icons.ChangeNotifier.getInstance().fireChanged();
      }
    }
  }
}
