/*
 * Creates a "RequirementDiagram" kind diagram, gated by requirementDiagram, with the label
 * "Requirement Diagram" optionally prefixed "New ".
 */
package icons;

public class RequirementDiagramAction extends DiagramCreateAction {
	
	public RequirementDiagramAction(boolean prefixNew) {
		super("RequirementDiagram", FeatureFlags.requirementDiagram, (prefixNew?"New ":"")+"Requirement Diagram", 'R', "icons/VPUML/diagram/requirementdiagram/NewRequirementPaper.png");
	}

}
