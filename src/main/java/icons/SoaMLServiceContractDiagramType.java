/*
 * Passes DiagramTypeIcon the string "SCO" with the inherited SOA constant that SoaML diagram types
 * share.
 */
package icons;

/**
 * Icon of a SoaML service contract diagram on the diagrams page (see DiagramTypeIcon).
 */
public class SoaMLServiceContractDiagramType extends DiagramTypeIcon {
	public SoaMLServiceContractDiagramType() {
		super("SCO", SOA);
	}
}
