/*
 * Creates a "ClassDiagram" kind diagram, gated by classDiagram, with the label "Class Diagram"
 * optionally prefixed "New ".
 */
package icons;

public class ClassDiagramAction extends DiagramCreateAction {
	
	public ClassDiagramAction(boolean prefixNew) {
		super("ClassDiagram", FeatureFlags.classDiagram, (prefixNew?"New ":"")+"Class Diagram", 'C', "icons/VPUML/diagram/classdiagram/NewClassPaper.png");
	}
	
}
