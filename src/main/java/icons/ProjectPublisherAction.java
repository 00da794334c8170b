/*
 * Toolbar action that opens the project publisher through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ProjectPublisherAction extends ToolbarAction
{
	public ProjectPublisherAction()
	{
		super('B', "icons/VPUML/toolbar/ProjectPublisher.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Project Publisher...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showProjectPublisher();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// The flag is tested before the project state, so AppContext is untouched when publishing
		// is off.
		return FeatureFlags.projectPublisher && AppContext.getInstance().isProjectOpened();
	}
}
