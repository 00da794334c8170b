/*
 * Toolbar action, with a "(UML)" suffix, that starts find through the navigation actions. It is
 * enabled whenever a project is open, without needing an active diagram.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class FindAction extends ToolbarAction
{
	public FindAction()
	{
		super("icons/toolbar/Find.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Find...") + " (UML)";
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getMainWindow().getActionRegistry().getNavigationActions().find();
		}
		catch (Exception e)
		{
			// Failures are passed to ErrorLogger.report instead of propagating.
			ErrorLogger.report(e);
		}
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		if (!AppState.getInstance().isProjectOpen())
		{
			return false;
		}
		
		return true;
	}
}
