/*
 * Creates a "PackageDiagram" kind diagram, gated by packageDiagram, with the label "Package
 * Diagram" optionally prefixed "New ".
 */
package icons;

public class PackageDiagramAction extends DiagramCreateAction {
	
	public PackageDiagramAction(boolean prefixNew) {
		super("PackageDiagram", FeatureFlags.packageDiagram, (prefixNew?"New ":"")+"Package Diagram", 'P', "icons/VPUML/diagram/packagediagram/NewPackagePaper.png");
	}
	
}
