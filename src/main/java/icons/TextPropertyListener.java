/*
 * Repaints a table view's header whenever a watched column fires a "text" property change. Other
 * properties, or a view with no header, are ignored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TextPropertyListener implements PropertyChangeListener {

  TextPropertyListener (WebTableView cs_) {
    this.view = cs_;
  }

  public void propertyChange (PropertyChangeEvent evt_) {
    if ("text".equals(evt_.getPropertyName())) {
      if (view.header != null) {
        view.header.repaint();
      }
    }
  }

  final WebTableView view;

}
