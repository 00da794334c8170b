/*
 * Creates a "StateDiagram" kind diagram labelled "State Machine Diagram", gated by
 * stateMachineDiagram, with an optional prefix.
 */
package icons;

public class StateMachineDiagramAction extends DiagramCreateAction {
	
	public StateMachineDiagramAction(boolean prefixNew) {
		super("StateDiagram", FeatureFlags.stateMachineDiagram, (prefixNew?"New ":"")+"State Machine Diagram", 'T', "icons/VPUML/diagram/statediagram/NewStatePaper.png");
	}
	
}
