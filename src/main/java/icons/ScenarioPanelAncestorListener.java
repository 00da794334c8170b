/*
 * Restores the panel's divider positions when a property change carries a non-null new value and
 * the panel is active.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Once the panel of an active scenario panel is put into a window (and has a size), its dividers
 * are put back where the user left them.
 */
class ScenarioPanelAncestorListener implements PropertyChangeListener {
    final ScenarioPanel panel;

    ScenarioPanelAncestorListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // A null new value, or any change while the panel is inactive, is ignored.
        if (e.getNewValue() != null && panel.active) {
            panel.restoreDividers();
        }
    }
}
