/*
 * Only hands DiagramTypeIcon the text "AT" and the WIREFRAME constant.
 */
package icons;

/**
 * Icon of an Android tablet wireframe on the diagrams page (see DiagramTypeIcon).
 */
public class WFAndroidTabletDiagramType extends DiagramTypeIcon {
	public WFAndroidTabletDiagramType() {
		super("AT", WIREFRAME);
	}
}
