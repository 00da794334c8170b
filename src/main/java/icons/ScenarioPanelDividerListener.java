/*
 * Saves the divider location on every property change it receives, but only while the panel is
 * active, so moves made while it is inactive are never stored.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Keeps the user's choice of the flow/extension divider in the preferences as it is moved, while
 * the panel is active.
 */
class ScenarioPanelDividerListener implements PropertyChangeListener {
    final ScenarioPanel panel;

    ScenarioPanelDividerListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (panel.active) {
            panel.saveDividerLocation();
        }
    }
}
