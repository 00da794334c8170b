/*
 * Creates an "OrganizationChart" kind diagram, gated by organizationChart, with the label
 * "Organization Chart" optionally prefixed "New ".
 */
package icons;

public class OrganizationChartAction extends DiagramCreateAction {
	
	public OrganizationChartAction(boolean prefixNew) {
		super("OrganizationChart", FeatureFlags.organizationChart, (prefixNew?"New ":"")+"Organization Chart", 'O', "icons/VPUML/diagram/organizationchart/NewOrganizationChartPaper.png");
	}

}
