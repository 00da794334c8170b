/*
 * Passes DiagramTypeIcon the string "SA" with the inherited SOA constant, which all SoaML diagram
 * types use.
 */
package icons;

/**
 * Icon of a SoaML services architecture diagram on the diagrams page (see DiagramTypeIcon).
 */
public class SoaMLServicesArchitectureDiagramType extends DiagramTypeIcon {
	public SoaMLServicesArchitectureDiagramType() {
		super("SA", SOA);
	}
}
