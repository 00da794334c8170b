/*
 * Only hands DiagramTypeIcon the text "PH" and the WIREFRAME constant.
 */
package icons;

/**
 * Icon of a phone wireframe on the diagrams page (see DiagramTypeIcon).
 */
public class WFIPhoneDiagramType extends DiagramTypeIcon {
	public WFIPhoneDiagramType() {
		super("PH", WIREFRAME);
	}
}
