/*
 * Command that creates a "SimulationDiagram", governed by the simulation feature flag. Its label
 * is "Simulation Diagram", or "New Simulation Diagram" when prefixNew is true. It has the mnemonic
 * 'S' and the new-simulation-paper image.
 */
package icons;

public class SimulationDiagramAction extends DiagramCreateAction {
	
	public SimulationDiagramAction(boolean prefixNew) {
		super("SimulationDiagram", FeatureFlags.simulation, (prefixNew?"New ":"")+"Simulation Diagram", 'S', "icons/VPUML/diagram/simulationdiagram/NewSimulationPaper.png");
	}
	
}
