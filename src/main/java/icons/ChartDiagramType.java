/*
 * Diagram-type icon labelled "CH" in the OTHER group.
 */
package icons;

/**
 * Icon of a chart (also a RACI chart) on the diagrams page (see DiagramTypeIcon).
 */
public class ChartDiagramType extends DiagramTypeIcon {
	public ChartDiagramType() {
		super("CH", OTHER);
	}
}
