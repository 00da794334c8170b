/*
 * Toolbar action that opens viewpoint management through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ManageViewpointsAction extends ToolbarAction
{
	public ManageViewpointsAction()
	{
		super('p', "icons/toolbar/empty.gif");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Manage Viewpoints...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showManageViewpoints();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Gated by EditionFlags rather than FeatureFlags, and only while a project is open.
		return AppContext.getInstance().isProjectOpened() && EditionFlags.manageViewpoints;
	}
}
