/*
 * Passes DiagramTypeIcon the string "SI" with the inherited SOA constant, which all SoaML diagram
 * types use.
 */
package icons;

/**
 * Icon of a SoaML service interface diagram on the diagrams page (see DiagramTypeIcon).
 */
public class SoaMLServiceInterfaceDiagramType extends DiagramTypeIcon {
	public SoaMLServiceInterfaceDiagramType() {
		super("SI", SOA);
	}
}
