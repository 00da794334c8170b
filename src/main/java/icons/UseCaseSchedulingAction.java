/*
 * Toolbar action that opens use case scheduling through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class UseCaseSchedulingAction extends ToolbarAction
{
	public UseCaseSchedulingAction()
	{
		super('U', "icons/VPUML/diagram/UseCaseScheduling.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Use Case Scheduling...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showUseCaseScheduling();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the use case scheduling flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.useCaseScheduling;
	}
}
