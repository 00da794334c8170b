/*
 * Passes DiagramTypeIcon the string "SCA" with the inherited SOA constant, which all SoaML diagram
 * types use.
 */
package icons;

/**
 * Icon of a SoaML service categorization diagram on the diagrams page (see DiagramTypeIcon).
 */
public class SoaMLServiceCategorizationDiagramType extends DiagramTypeIcon {
	public SoaMLServiceCategorizationDiagramType() {
		super("SCA", SOA);
	}
}
