/*
 * Reacts only to settled selection changes. Events that are still adjusting, or that fire while
 * the guard is active, are dropped. Otherwise the view is rebuilt before the toolbar state is
 * updated.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Loads the scenario chosen in the list into the editors. Changes made while the list is rebuilt
 * (the selection guard is set) are not the user's and are ignored.
 */
class ScenarioPanelSelectionListener implements ListSelectionListener {
    final ScenarioPanel panel;

    ScenarioPanelSelectionListener(ScenarioPanel panel) {
        this.panel = panel;
    }

    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting() || panel.selectionGuard.isActive()) {
            return;
        }
        panel.refreshView();
        panel.updateToolbarState();
    }
}
