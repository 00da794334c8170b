/*
 * Diagram type icon built from a fixed short text and the DATABASE constant.
 */
package icons;

/**
 * Icon of a data flow diagram on the diagrams page (see DiagramTypeIcon).
 */
public class DataFlowDiagramType extends DiagramTypeIcon {
	public DataFlowDiagramType() {
		super("DFD", DATABASE);
	}
}
