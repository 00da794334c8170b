/*
 * Toolbar action that shows the scenario list through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ScenarioListAction extends ToolbarAction
{
	public ScenarioListAction()
	{
		super('e', "icons/VPUML/diagram/FlowOfEventsList.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Scenario List");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showScenarioList();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled under the same element lists flag as the other list actions, and only with an
		// open project.
		return FeatureFlags.elementLists && AppContext.getInstance().isProjectOpened();
	}
}
