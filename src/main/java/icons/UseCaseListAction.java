/*
 * Toolbar action that shows the use case list through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class UseCaseListAction extends ToolbarAction
{
	public UseCaseListAction()
	{
		super('U', "icons/VPUML/diagram/UseCaseList.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Use Case List");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showUseCaseList();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled under the shared element lists flag, and only with an open project.
		return FeatureFlags.elementLists && AppContext.getInstance().isProjectOpened();
	}
}
