/*
 * Toolbar action that shows the project management look-ups through the workspace tool handler,
 * with a label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ProjectManagementLookupsAction extends ToolbarAction
{
	public ProjectManagementLookupsAction()
	{
		super('L', "icons/toolbar/empty.gif");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Project Management Look-ups...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showProjectManagementLookups();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Gated by an EditionFlags setting rather than a FeatureFlags one, and only while a
		// project is open.
		return AppContext.getInstance().isProjectOpened() && EditionFlags.projectManagementLookups;
	}
}
