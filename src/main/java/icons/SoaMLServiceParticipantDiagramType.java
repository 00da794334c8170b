/*
 * Passes DiagramTypeIcon the string "SP" with the inherited SOA constant, which all SoaML diagram
 * types use.
 */
package icons;

/**
 * Icon of a SoaML service participant diagram on the diagrams page (see DiagramTypeIcon).
 */
public class SoaMLServiceParticipantDiagramType extends DiagramTypeIcon {
	public SoaMLServiceParticipantDiagramType() {
		super("SP", SOA);
	}
}
