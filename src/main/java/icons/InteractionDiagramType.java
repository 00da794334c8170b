/*
 * Diagram-type icon labelled "SD", passed the inherited UML constant.
 */
package icons;

/**
 * Icon of a sequence (interaction) diagram on the diagrams page (see DiagramTypeIcon).
 */
public class InteractionDiagramType extends DiagramTypeIcon {
	public InteractionDiagramType() {
		super("SD", UML);
	}
}
