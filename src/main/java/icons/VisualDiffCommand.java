/*
 * Toolbar action. perform opens the visual diff through the workspace's tool handler, reached from
 * the AppContext singleton, and getText looks its label up in Messages.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class VisualDiffCommand extends ToolbarAction
{
	public VisualDiffCommand()
	{
		super('V', "icons/VPUML/toolbar/VisualDiff.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Visual Diff...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showVisualDiff();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Requires an open project; the visual diff flag alone does not enable the action.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.visualDiff;
	}
}
