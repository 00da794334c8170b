/*
 * Resumes routing on the router whenever a watched model changes.
 */
package icons;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SnapChangeListener implements ChangeListener {

  final ConnectorRouter manager;

  SnapChangeListener(ConnectorRouter manager) {
    this.manager = manager;
  }

  public void stateChanged(ChangeEvent evt) {
    manager.resumeRouting();
  }

}
