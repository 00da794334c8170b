/*
 * Action listener that opens the specification of the first element selected in the view, passing
 * the panel to SpecOpener.
 */
package app;

import icons.ModelElement2;
import icons.SpecOpener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Opens the specification of the element selected in a grid view. */
class OpenSpecListener implements ActionListener {
	private final GridPanel panel;

	OpenSpecListener(GridPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		ModelElement2[] selected = panel.getSelectedModelElements();
		// With nothing selected it does nothing; with several, only the first counts.
		if (selected != null && selected.length > 0) {
			SpecOpener.open(selected[0], null, panel);
		}
	}
}
