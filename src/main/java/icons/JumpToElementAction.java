/*
 * Toolbar action that asks the navigation actions to jump to an element. It is enabled whenever a
 * project is open, and failures go to ErrorLogger.report.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class JumpToElementAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Jump to Element...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getMainWindow().getActionRegistry().getNavigationActions().jumpToElement();
		}
		catch (Exception e)
		{
			ErrorLogger.report(e);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		return AppState.getInstance().isProjectOpen();
	}
}
