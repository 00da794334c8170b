/*
 * Toolbar action that calls ungroup on the active diagram editor. It is enabled with an open
 * project, an active editor according to hasActiveEditor, and canUngroup returning true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class UngroupAction extends ToolbarAction
{

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Ungroup");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().ungroup();
		}
		catch (Exception e)
		{
			ErrorLogger.log(e);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		
		if (!AppState.getInstance().isProjectOpen())
			return false;
		if (AppState.getInstance().getDiagramManager().hasActiveEditor())
		{
			try
			{
				// The editor is fetched again after hasActiveEditor; any exception here is logged
				// and reads as disabled.
				return AppState.getInstance().getDiagramManager().getActiveEditor().canUngroup();
			}
			catch (Exception e)
			{
				ErrorLogger.log(e);
				return false;
			}
		}
		return false;
	}
}
