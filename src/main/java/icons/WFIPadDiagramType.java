/*
 * Only hands DiagramTypeIcon the text "TAB" and the WIREFRAME constant.
 */
package icons;

/**
 * Icon of a tablet wireframe on the diagrams page (see DiagramTypeIcon).
 */
public class WFIPadDiagramType extends DiagramTypeIcon {
	public WFIPadDiagramType() {
		super("TAB", WIREFRAME);
	}
}
