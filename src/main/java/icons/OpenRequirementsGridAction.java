/*
 * Toolbar action that opens the requirements grid through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OpenRequirementsGridAction extends ToolbarAction
{
	public OpenRequirementsGridAction()
	{
		super('R', "icons/VPUML/diagram/elementgrid/RequirementsGrid.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Open Requirements Grid");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().openRequirementsGrid();
	}

	@Override
	public final boolean isEnabled(AnActionEvent cmdEvent)
	{
		// isExtraEnabled returns false, so enabling depends on an open project and the
		// requirements grid flag; subclasses cannot override this final method.
		return AppContext.getInstance().isProjectOpened() && (FeatureFlags.requirementsGrid || isExtraEnabled());
	}
	
	private boolean isExtraEnabled()
	{
		return false;
	}
}
