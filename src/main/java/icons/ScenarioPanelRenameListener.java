/*
 * Forwards the edit button's action to the panel's renameScenario, which acts on the selected
 * scenario; the event is not used.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The scenario list's edit button: renames the selected scenario.
 */
class ScenarioPanelRenameListener implements ActionListener {
    final ScenarioPanel panel;

    ScenarioPanelRenameListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.renameScenario();
    }
}
