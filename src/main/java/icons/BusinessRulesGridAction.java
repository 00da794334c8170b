/*
 * Grid action that passes "BusinessRule" as the element kind, so its grid collects business rules
 * under a matching model.
 */
package icons;

public class BusinessRulesGridAction extends GridDiagramAction {
	
	public BusinessRulesGridAction(boolean prefixNew) {
		super((prefixNew?"New ":"")+"Business Rules Grid", 'b', "icons/VPUML/diagram/elementgrid/NewBusinessRuleGridDiagram.png",
					FeatureFlags.businessRulesGrid, "BusinessRule");
	}

}
