/*
 * Grid view built for one grid diagram element: it takes that element's grid model and starts its
 * detail fields hidden or shown to match the Details toggle.
 */
package app;

import icons.DiagramElement4;
import icons.ViewContext;

/**
 * The grid view of a grid diagram, shown in the diagram's frame (see
 * icons.DiagramElementPresenter): the builder puts the toolbar above the table and the status
 * below it; the detail fields (name, type rows, scope, read-only box, level) show while the
 * Details toggle is down.
 */
public class GridDiagramPanel extends GridPanel {

	public GridDiagramPanel(DiagramElement4 grid) {
		// Each panel gets a new ViewContext of its own.
		super(grid.getGridModel(), new ViewContext());
	}

	/** The detail fields start as the Details toggle is: up, so hidden. */
	@Override
	protected void layoutGrid() {
		setDetailVisible(toggleButton.isSelected());
	}
}
