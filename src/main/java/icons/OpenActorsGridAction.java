/*
 * Toolbar action that opens the actors grid through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OpenActorsGridAction extends ToolbarAction
{
	public OpenActorsGridAction()
	{
		super('A', "icons/VPUML/diagram/elementgrid/ActorsGrid.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Open Actors Grid");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().openActorsGrid();
	}

	@Override
	public final boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Since isExtraEnabled returns false here, the result is true exactly when a project is
		// open and the actors grid flag is set.
		return AppContext.getInstance().isProjectOpened() && (FeatureFlags.actorsGrid || isExtraEnabled());
	}
	
	private boolean isExtraEnabled()
	{
		return false;
	}
}
