/*
 * Toolbar action that shows saved passwords through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SavedPasswordsAction extends ToolbarAction
{
	public SavedPasswordsAction()
	{
		super('W');
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Saved Passwords...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showSavedPasswords();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// No feature flag applies; an open project is the sole condition.
		return AppContext.getInstance().isProjectOpened();
	}
}
