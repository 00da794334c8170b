/*
 * Only hands DiagramTypeIcon the text "WEB" and the WIREFRAME constant.
 */
package icons;

/**
 * Icon of a web wireframe on the diagrams page (see DiagramTypeIcon).
 */
public class WFWebDiagramType extends DiagramTypeIcon {
	public WFWebDiagramType() {
		super("WEB", WIREFRAME);
	}
}
