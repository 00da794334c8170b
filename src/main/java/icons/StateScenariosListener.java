/*
 * Property listener that refreshes the panel's items whenever a "stateScenarios" change arrives.
 * It ignores every other property name.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class StateScenariosListener implements PropertyChangeListener {
    final WireframeListPanel panel;

    StateScenariosListener(WireframeListPanel panel) {
        this.panel = panel;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if ("stateScenarios".equals(evt.getPropertyName())) {
            this.panel.refreshItems();
        }
    }
}
