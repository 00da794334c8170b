/*
 * Passes the id "OrganizationChart", its display name and the path of its new-paper icon to
 * DiagramTypeBase.
 */
package icons;

/**
 * The Organization Chart kind, offered on the "New Diagram" toolbar.
 */
public class OrganizationChart extends DiagramTypeBase {

    public OrganizationChart() {
        super("OrganizationChart", "Organization Chart", "icons/VPUML/diagram/organizationchart/NewOrganizationChartPaper.png");
    }
}
