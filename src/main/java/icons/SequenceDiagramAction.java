/*
 * Creates a diagram of the "InteractionDiagram" kind, labelled "Sequence Diagram" and gated by
 * sequenceDiagram, with an optional prefix.
 */
package icons;

public class SequenceDiagramAction extends DiagramCreateAction {

	public SequenceDiagramAction(boolean prefixNew) {
		super("InteractionDiagram", FeatureFlags.sequenceDiagram, (prefixNew?"New ":"")+"Sequence Diagram", 'S', "icons/VPUML/diagram/sequencediagram/NewSequencePaper.png");
	}
	
}
