/*
 * Diagram-type icon labelled "IO", passed the inherited UML constant.
 */
package icons;

/**
 * Icon of an interaction overview diagram on the diagrams page (see DiagramTypeIcon).
 */
public class InteractionOverviewDiagramType extends DiagramTypeIcon {
	public InteractionOverviewDiagramType() {
		super("IO", UML);
	}
}
