/*
 * Grid action that passes "Glossary" as the element kind, so its grid and model are named after
 * that kind.
 */
package icons;

public class GlossaryGridAction extends GridDiagramAction {
	
	public GlossaryGridAction(boolean prefixNew) {
		super((prefixNew?"New ":"")+"Glossary Grid", 'g', "icons/VPUML/diagram/elementgrid/NewGlossaryGridDiagram.png",
						FeatureFlags.glossaryGrid, "Glossary");
	}

}
