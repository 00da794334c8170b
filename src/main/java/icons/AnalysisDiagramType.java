/*
 * Diagram type icon labelled "AN" that passes DiagramTypeIcon the REQUIREMENT constant.
 */
package icons;

/**
 * Icon of an analysis diagram on the diagrams page (see DiagramTypeIcon).
 */
public class AnalysisDiagramType extends DiagramTypeIcon {
	public AnalysisDiagramType() {
		super("AN", REQUIREMENT);
	}
}
