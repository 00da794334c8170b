/*
 * Forwards the delete button to the panel's deleteScenarios, which does the asking and the
 * deletion; the event is not used.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The scenario list's delete button: deletes the selected scenarios (after asking).
 */
class ScenarioPanelDeleteListener implements ActionListener {
    final ScenarioPanel panel;

    ScenarioPanelDeleteListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.deleteScenarios();
    }
}
