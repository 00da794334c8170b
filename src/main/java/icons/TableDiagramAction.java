/*
 * Registers the menu action that creates a Table Diagram, optionally labelled "New Table Diagram".
 */
package icons;

public class TableDiagramAction extends DiagramCreateAction {
	
	public TableDiagramAction(boolean prefixNew) {
		super("TableDiagram", FeatureFlags.newDiagram, (prefixNew?"New ":"")+"Table Diagram", 'T', "icons/VPUML/diagram/tablediagram/NewTablePaper.png");
	}
	
}
