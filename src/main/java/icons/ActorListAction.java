/*
 * Toolbar action that asks the workspace tool handler to show the actor list, with its label
 * looked up through Messages and an icon from the diagram resources.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ActorListAction extends ToolbarAction
{
	public ActorListAction()
	{
		super('T', "icons/VPUML/diagram/ActorList.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Actor List");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showActorList();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// The feature flag is tested first, so AppContext is not queried when element lists are
		// switched off.
		return FeatureFlags.elementLists && AppContext.getInstance().isProjectOpened();
	}
}
