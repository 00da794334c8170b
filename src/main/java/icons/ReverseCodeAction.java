/*
 * Toolbar action that starts code reversal through the workspace tool handler, with a label looked
 * up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ReverseCodeAction extends ToolbarAction
{
	public ReverseCodeAction()
	{
		super('R', "icons/VPUML/toolbar/ReverseStateCode.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Reverse Code...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().reverseCode();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// A cleared reverse code flag disables the action before any project check is made.
		if (!FeatureFlags.reverseCode)
			return false;
		else
			return AppContext.getInstance().isProjectOpened();
	}
}
