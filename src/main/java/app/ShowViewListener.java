/*
 * An action for a grid view that takes its selected model elements and passes each one to
 * DiagramFactory.showElement.
 */
package app;

import icons.DiagramFactory;
import icons.ModelElement2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Makes the elements selected in a grid view the window's selection, so its views show them. */
class ShowViewListener implements ActionListener {
	private final GridPanel panel;

	ShowViewListener(GridPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		ModelElement2[] selected = panel.getSelectedModelElements();
		// A null selection does nothing; each element is passed separately, with null as the first
		// argument and true as the last.
		if (selected != null) {
			for (ModelElement2 element : selected) {
				DiagramFactory.showElement(null, element, true);
			}
		}
	}
}
