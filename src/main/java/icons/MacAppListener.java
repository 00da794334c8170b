/*
 * Routes the macOS application-menu events Quit, Preferences, Open File and About to the owning
 * MacAppMenu's application context, using the main window as parent. Opening a file is followed by
 * afterOpen. Each handler marks its event handled after forwarding it.
 */
package icons;

import com.apple.eawt.ApplicationAdapter;
import com.apple.eawt.ApplicationEvent;

import java.awt.Component;

class MacAppListener extends ApplicationAdapter {
  final MacAppMenu owner;
  
  MacAppListener(MacAppMenu owner) {
    this.owner = owner;
  }
  
  public void handleQuit(com.apple.eawt.ApplicationEvent event) {
    // ends the program as closing the main window does (unsaved changes are asked for first)
    owner.app.exit(owner.app.getMainWindow());
    event.setHandled(true);
  }
  
  public void handlePreferences(com.apple.eawt.ApplicationEvent event) {
    owner.app.showPreferences(owner.app.getMainWindow());
    event.setHandled(true);
  }
  
  public void handleOpenFile(com.apple.eawt.ApplicationEvent event) {
    owner.app.openFile(event.getFilename());
    owner.app.afterOpen();
    event.setHandled(true);
  }
  
  public void handleAbout(com.apple.eawt.ApplicationEvent event) {
    owner.app.getDockingHost().showAbout((Component) owner.app.getMainWindow());
    event.setHandled(true);
  }
}
