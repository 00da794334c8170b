/*
 * An action that passes the grid view's selected model elements on to other views.
 */
package app;

import icons.ModelElement2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the elements selected in a grid view to the modules that show selected elements. */
class VisualizeListener implements ActionListener {
	private final GridPanel panel;

	VisualizeListener(GridPanel panel) {
		this.panel = panel;
	}

	public void actionPerformed(ActionEvent e) {
		ModelElement2[] selected = panel.getSelectedModelElements();
		// Null and empty selections are ignored; the selection is first reported to BrowserState
		// and then given to the registered module displayers.
		if (selected != null && selected.length > 0) {
			BrowserState.getInstance().fireModelsSelected(selected);
			ModuleDisplayerRegistry.getInstance().display(selected);
		}
	}
}
