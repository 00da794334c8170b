/*
 * Adds no behaviour; it only passes "FH" and OTHER to DiagramTypeIcon.
 */
package icons;

/**
 * Icon of a freehand diagram on the diagrams page (see DiagramTypeIcon).
 */
public class FreehandDiagramType extends DiagramTypeIcon {
	public FreehandDiagramType() {
		super("FH", OTHER);
	}
}
