/*
 * Toolbar action that opens a link through the navigation actions. It is enabled whenever a
 * project is open, and exceptions are written with ErrorLogger.log.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OpenLinkAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Open Link...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getMainWindow().getActionRegistry().getNavigationActions().openLink();
		}
		catch (Exception e)
		{
			ErrorLogger.log(e);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		return AppState.getInstance().isProjectOpen();
	}
}
