/*
 * On construction, registers with the macOS Application singleton: it enables the Preferences menu
 * item and installs a MacAppListener that forwards menu events to app.
 */
package icons;

import com.apple.eawt.Application;

public class MacAppMenu {
  final AppContext4 app;
  
  public MacAppMenu(AppContext4 app) {
    this.app = app;
    Application application = Application.getApplication();
    application.setEnabledPreferencesMenu(true);
    application.addApplicationListener(new MacAppListener(this));
  }
}
