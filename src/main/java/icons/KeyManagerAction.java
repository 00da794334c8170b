/*
 * Toolbar action that opens the key manager through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class KeyManagerAction extends ToolbarAction
{
	public KeyManagerAction()
	{
		// Built from a character alone, with no icon path.
		super('M');
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Key Manager...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showKeyManager();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		return FeatureFlags.keyManager && AppContext.getInstance().isProjectOpened();
	}
}
