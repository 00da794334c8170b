/*
 * Hands DiagramTypeIcon the short label COM and the UML constant.
 */
package icons;

/**
 * Icon of a communication diagram on the diagrams page (see DiagramTypeIcon).
 */
public class CommunicationDiagramType extends DiagramTypeIcon {
	public CommunicationDiagramType() {
		super("COM", UML);
	}
}
