/*
 * Grid action that passes "Requirement" as the element kind, so its grid and model are named after
 * requirements.
 */
package icons;

public class RequirementsGridAction extends GridDiagramAction {
	
	public RequirementsGridAction(boolean prefixNew) {
		super((prefixNew?"New ":"")+"Requirements Grid", 'r', "icons/VPUML/diagram/elementgrid/NewRequirementGridDiagram.png",
						FeatureFlags.requirementsGrid, "Requirement");
	}

}
