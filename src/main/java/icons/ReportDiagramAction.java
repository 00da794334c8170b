/*
 * Creates a "ReportDiagram" kind diagram whose label is the caller's reportDiagram string,
 * optionally prefixed "New " before translation.
 */
package icons;

public class ReportDiagramAction extends DiagramCreateAction {
	
	public ReportDiagramAction(boolean prefixNew, String reportDiagram) {
		super("ReportDiagram",FeatureFlags.reportDiagram, (prefixNew?"New ":"")+reportDiagram,'r', "icons/VPUML/diagram/reportdiagram/NewReportPaper.png");
	}
}
