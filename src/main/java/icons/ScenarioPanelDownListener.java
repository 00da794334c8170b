/*
 * Asks the panel to move the selection by +1; the up button calls the same method with -1.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The scenario list's move down button: moves the selected scenarios one place down.
 */
class ScenarioPanelDownListener implements ActionListener {
    final ScenarioPanel panel;

    ScenarioPanelDownListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.moveScenario(1);
    }
}
