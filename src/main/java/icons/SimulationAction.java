/*
 * Toolbar action that opens the simulation through the workspace tool handler, enabled only when
 * the active diagram reports itself simulatable.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SimulationAction extends ToolbarAction
{
	public SimulationAction()
	{
		super('S', "icons/VPUML/toolbar/Simulacian.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Simulation");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showSimulation();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// A closed project or a cleared simulation flag disables the action before the diagram
		// manager is consulted.
		if (!AppContext.getInstance().isProjectOpened() || !FeatureFlags.simulation)
			return false;
		else
		{
			DiagramEditor diagram = AppContext.getInstance().getDiagramManager().getActiveDiagram();
			// With no active diagram the result is false rather than a NullPointerException.
			return diagram != null ? diagram.isSimulatable() : false;
		}
	}
}
