/*
 * Forwards the add button's action to the panel's addScenario; the event itself is not used.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The scenario list's add button: adds a scenario.
 */
class ScenarioPanelAddListener implements ActionListener {
    final ScenarioPanel panel;

    ScenarioPanelAddListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.addScenario();
    }
}
