/*
 * Only the plug-in grid readers that override createGridDiagram give a table.
 */
package icons;

import com.vp.plugin.diagram.IGridDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Gives plug-ins the table of a grid diagram as a {@link GridUIData}.
 * Subclasses read the grids of the diagrams they know; this base knows none.
 */
abstract class GridDiagramBase {

	/** The table of the diagram, or null when the diagram holds no grid this reader knows. */
	public GridUIData createGridDiagram(IGridDiagramUIModel model, IProject project) {
		// The base knows no grid, so every diagram gets null until a subclass overrides this.
		return null;
	}
}
