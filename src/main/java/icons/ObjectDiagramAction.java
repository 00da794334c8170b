/*
 * Creates an "ObjectDiagram" kind diagram, gated by objectDiagram, with the label optionally
 * prefixed "New ".
 */
package icons;

public class ObjectDiagramAction extends DiagramCreateAction {
	
	public ObjectDiagramAction(boolean prefixNew) {
		super("ObjectDiagram", FeatureFlags.objectDiagram, (prefixNew?"New ":"")+"Object Diagram", 'T', "icons/VPUML/diagram/objectdiagram/NewObjectPaper.png");
	}
	
}
