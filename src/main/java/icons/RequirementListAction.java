/*
 * Toolbar action that shows the requirement list through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class RequirementListAction extends ToolbarAction
{
	public RequirementListAction()
	{
		super('R', "icons/VPUML/diagram/RequirementList.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Requirement List");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showRequirementList();
	}
	
	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Shares the element lists flag with the actor, scenario, use case and note list actions.
		return FeatureFlags.elementLists && AppContext.getInstance().isProjectOpened();
	}
}
