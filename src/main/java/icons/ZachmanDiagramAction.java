/*
 * Creates a "ZachmanDiagram" kind diagram, gated by its own framework flag, with the label
 * optionally prefixed "New ".
 */
package icons;

public class ZachmanDiagramAction extends DiagramCreateAction {
	
	public ZachmanDiagramAction(boolean prefixNew) {
		super("ZachmanDiagram", FeatureFlags.zachmanFramework, (prefixNew?"New ":"")+"Zachman Framework", 'z', "icons/VPUML/diagram/zachmanframework/NewZachmanFrameworkPaper.png");
	}

}
