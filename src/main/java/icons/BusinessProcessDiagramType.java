/*
 * Supplies only the label "BPD" and the BUSINESS group to DiagramTypeIcon.
 */
package icons;

/**
 * Icon of a business process diagram on the diagrams page (see DiagramTypeIcon).
 */
public class BusinessProcessDiagramType extends DiagramTypeIcon {
	public BusinessProcessDiagramType() {
		super("BPD", BUSINESS);
	}
}
