/*
 * Rebuilds the panel's detail editor whenever the list selection settles.
 */
package icons;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {

  final UseCasePanel                 panel;

  SelectionListener(UseCasePanel panel) {
    this.panel = panel;
  }

  public void valueChanged(ListSelectionEvent e) {
    // Skipping adjusting events avoids recreating the editor repeatedly while a selection is being
    // dragged.
    if (!e.getValueIsAdjusting()) {
      panel.updateDetail();
    }
  }
}
