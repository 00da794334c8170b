/*
 * Supplies the short label "MM" and the OTHER group to the diagram type icon base.
 */
package icons;

/**
 * Icon of a mind map on the diagrams page (see DiagramTypeIcon).
 */
public class MindMapDiagramType extends DiagramTypeIcon {
	public MindMapDiagramType() {
		super("MM", OTHER);
	}
}
