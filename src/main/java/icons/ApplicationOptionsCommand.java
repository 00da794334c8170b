/*
 * A toolbar command, built with the character 's' handed to ToolbarAction, that labels itself
 * through Messages and opens the application options through the workspace's tool handler; it is
 * enabled once AppContext reports it is initialized.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ApplicationOptionsCommand extends ToolbarAction
{
	public ApplicationOptionsCommand()
	{
		super('s');
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Application Options...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showApplicationOptions();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Depends on initialization rather than an open project, so it stays available with no
		// project loaded.
		return AppContext.getInstance().isInitialized();
	}
}
