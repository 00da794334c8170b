/*
 * Passes the label "CRC" and the REQUIREMENT category to DiagramTypeIcon.
 */
package icons;

/**
 * Icon of a CRC card diagram on the diagrams page (see DiagramTypeIcon).
 */
public class CRCCardDiagramType extends DiagramTypeIcon {
	public CRCCardDiagramType() {
		super("CRC", REQUIREMENT);
	}
}
