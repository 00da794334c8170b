/*
 * Toolbar action that shows the storyboard through the workspace tool handler, using a wireframe
 * scenario icon and a label looked up through Messages.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class StoryboardAction extends ToolbarAction
{
	public StoryboardAction()
	{
		super('W', "icons/VPUML/diagram/wireframediagram/WireframeScenario.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Storyboard");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showStoryboard();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only when the storyboard flag is set and a project is open.
		return FeatureFlags.storyboard && AppContext.getInstance().isProjectOpened();
	}
}
