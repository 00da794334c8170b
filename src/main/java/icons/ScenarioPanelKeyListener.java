/*
 * Acts only on a bare Delete press: with any modifier held, getModifiersEx is non-zero and the key
 * is left alone.
 */
package icons;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * The Delete key on the scenario list deletes the selected scenarios (after asking), when the
 * panel may be edited.
 */
class ScenarioPanelKeyListener extends KeyAdapter {
    final ScenarioPanel panel;

    ScenarioPanelKeyListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_DELETE && e.getModifiersEx() == 0 && panel.isEditable()) {
            panel.deleteScenarios();
            // Consumed so the same key press is not handled again further along.
            e.consume();
        }
    }
}
