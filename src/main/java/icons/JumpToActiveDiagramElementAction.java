/*
 * Toolbar action that starts a jump to an element inside the active diagram through the navigation
 * actions. It is enabled when a project is open and the project actions report an active diagram.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class JumpToActiveDiagramElementAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Jump to Element in Active Diagram...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getMainWindow().getActionRegistry().getNavigationActions().jumpToElementInActiveDiagram();
		}
		catch (Exception e)
		{
			ErrorLogger.report(e);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		// The && stops before the main-window lookup when no project is open.
		return AppState.getInstance().isProjectOpen() && AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().hasActiveDiagram();
	}
}
