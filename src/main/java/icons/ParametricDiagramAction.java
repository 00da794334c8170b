/*
 * Creates a "ParametricDiagram" kind diagram, gated by parametricDiagram, with the label
 * "Parametric Diagram" optionally prefixed "New ".
 */
package icons;

public class ParametricDiagramAction extends DiagramCreateAction {
	
	public ParametricDiagramAction(boolean prefixNew) {
		super("ParametricDiagram", FeatureFlags.parametricDiagram, (prefixNew?"New ":"")+"Parametric Diagram", 'A', "icons/VPUML/diagram/parametricdiagram/NewParametricPaper.png");
	}
	
}
