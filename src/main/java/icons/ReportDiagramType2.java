/*
 * Registers the report diagram icon with the code "RPT" and the inherited OTHER constant.
 */
package icons;

/**
 * Icon of a report diagram on the diagrams page (see DiagramTypeIcon).
 */
public class ReportDiagramType2 extends DiagramTypeIcon {
	public ReportDiagramType2() {
		super("RPT", OTHER);
	}
}
