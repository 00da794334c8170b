/*
 * Creates a "BusinessRuleEditorDiagram" kind diagram labelled "Business Rule", gated by the
 * businessRule flag, with an optional "New " prefix.
 */
package icons;

public class BusinessRuleDiagramAction extends DiagramCreateAction {
	
	public BusinessRuleDiagramAction(boolean prefixNew) {
		super("BusinessRuleEditorDiagram", FeatureFlags.businessRule, (prefixNew?"New ":"")+"Business Rule", 'B', "icons/VPUML/diagram/businessrulediagram/NewBusinessRulePaper.png");
	}
	
}
