/*
 * Asks the panel to move the selection by -1; the down button calls the same method with +1.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The scenario list's move up button: moves the selected scenarios one place up.
 */
class ScenarioPanelUpListener implements ActionListener {
    final ScenarioPanel panel;

    ScenarioPanelUpListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.moveScenario(-1);
    }
}
