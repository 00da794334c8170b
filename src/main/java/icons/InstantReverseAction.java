/*
 * Toolbar action that opens the instant reverse tool through the workspace tool handler, with a
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class InstantReverseAction extends ToolbarAction
{
	public InstantReverseAction()
	{
		super('I', "icons/VPUML/toolbar/InstantReverse.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Instant Reverse...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showInstantReverse();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only when the instant reverse flag is set and a project is open; the flag is
		// checked first.
		if (!FeatureFlags.instantReverse)
			return false;
		else
			return AppContext.getInstance().isProjectOpened();
	}
}
