/*
 * Passes the text "FT" and the BUSINESS constant to DiagramTypeIcon; nothing else.
 */
package icons;

/**
 * Icon of a fact diagram (also a fact type editor) on the diagrams page (see DiagramTypeIcon).
 */
public class FactDiagramType extends DiagramTypeIcon {
	public FactDiagramType() {
		super("FT", BUSINESS);
	}
}
