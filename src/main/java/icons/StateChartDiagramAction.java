/*
 * Defines the state chart diagram action; prefixNew puts "New " before its label, as in "New State
 * Chart Diagram".
 */
package icons;

public class StateChartDiagramAction extends DiagramCreateAction {
	
	public StateChartDiagramAction(boolean prefixNew) {
		// A state chart is a state machine diagram, of kind "StateDiagram".
		super("StateDiagram", FeatureFlags.stateMachineDiagram, (prefixNew?"New ":"")+"State Chart Diagram", 'T', "icons/VPUML/diagram/statediagram/NewStatePaper.png");
	}
	
}
