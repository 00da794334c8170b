/*
 * Describes the grid diagram's entry on the diagrams page through the DiagramTypeIcon base.
 */
package icons;

/**
 * Icon of a grid diagram on the diagrams page (see DiagramTypeIcon).
 */
public class GridDiagramType extends DiagramTypeIcon {
	public GridDiagramType() {
		super("GR", OTHER);
	}
}
