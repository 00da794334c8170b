/*
 * Collects the rows of a grid diagram into a document container and writes them to the output
 * within the given table context.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;
import com.vp.plugin.model.IProject;

/**
 * Writes the body of a grid diagram: a table with a row per model element the grid lists.
 */
public abstract class BaseGridDiagramWriter {

	/**
	 * Writes the rows of the grid; the diagram item, when the grid is written as an item of the
	 * content, is the one that stands for the grid there.
	 */
	public void writeBody(IDiagramUIModel container, DiagramItem item, HtmlTable2 context, IProject project,
			DocumentHtmlWriter output) {
		// The item's own diagram wins over the container. Without an item, or when the item has no
		// diagram, the container is used as the grid.
		IDiagramUIModel grid = item != null && item.getDiagram() != null ? item.getDiagram() : container;
		DocumentContainer rows = new DocumentContainer();
		rows.addAll(grid, context, false);
		rows.write(output, context);
	}
}
