/*
 * Builds the diagram icon from the text "AM" and the BUSINESS constant.
 */
package icons;

/**
 * Icon of an ArchiMate diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ArchiMateDiagramType extends DiagramTypeIcon {
	public ArchiMateDiagramType() {
		super("AM", BUSINESS);
	}
}
