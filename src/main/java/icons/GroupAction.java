/*
 * Toolbar action that calls group on the active diagram editor. It is enabled with an open
 * project, an active editor according to hasActiveEditor, and canGroup returning true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class GroupAction extends ToolbarAction
{

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Group");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().group();
		}
		catch (Exception e)
		{
			ErrorLogger.log(e);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		
		if(AppState.getInstance().isProjectOpen()==false)
		return false;
		if(AppState.getInstance().getDiagramManager().hasActiveEditor())
		{
			try
			{
				// The editor is fetched again after hasActiveEditor; any exception here is logged
				// and reads as disabled.
				return AppState.getInstance().getDiagramManager().getActiveEditor().canGroup();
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
