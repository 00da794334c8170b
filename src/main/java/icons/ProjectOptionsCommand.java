/*
 * Toolbar action that opens the project options through the workspace's tool handler; it is
 * enabled only while a project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ProjectOptionsCommand extends ToolbarAction
{
	public ProjectOptionsCommand()
	{
		super('P');
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Project Options...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		// The handler is reached through AppContext's workspace on each call, so the action holds
		// no reference to it.
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showProjectOptions();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// No feature flag applies here; the action is available whenever a project is open.
		return AppContext.getInstance().isProjectOpened();
	}
}
