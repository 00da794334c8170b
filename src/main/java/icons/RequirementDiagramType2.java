/*
 * Diagram-type icon built from the label "REQ" and the REQUIREMENT constant.
 */
package icons;

/**
 * Icon of a requirement diagram on the diagrams page (see DiagramTypeIcon).
 */
public class RequirementDiagramType2 extends DiagramTypeIcon {
	public RequirementDiagramType2() {
		super("REQ", REQUIREMENT);
	}
}
