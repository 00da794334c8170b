/*
 * Base hook for reading a chart diagram as ChartUIData; subclasses override createChartDiagram().
 */
package icons;

import com.vp.plugin.diagram.IChartDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Gives plug-ins the chart of a chart diagram as a {@link ChartUIData}.
 * Subclasses read the charts of the diagrams they know; this base knows none.
 */
abstract class ChartDiagramBase {

	/** The chart of the diagram, or null when the diagram holds no chart this reader knows. */
	public ChartUIData createChartDiagram(IChartDiagramUIModel model, IProject project) {
		// Always null here, so callers must handle a diagram with no known chart.
		return null;
	}
}
