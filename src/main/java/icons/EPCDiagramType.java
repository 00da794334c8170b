/*
 * Diagram type icon labelled "EPC" in the business group.
 */
package icons;

/**
 * Icon of an event-driven process chain diagram on the diagrams page (see DiagramTypeIcon).
 */
public class EPCDiagramType extends DiagramTypeIcon {
	public EPCDiagramType() {
		super("EPC", BUSINESS);
	}
}
