/*
 * Only hands DiagramTypeIcon the text "DT" and the WIREFRAME constant.
 */
package icons;

/**
 * Icon of a desktop wireframe on the diagrams page (see DiagramTypeIcon).
 */
public class WFDesktopDiagramType extends DiagramTypeIcon {
	public WFDesktopDiagramType() {
		super("DT", WIREFRAME);
	}
}
