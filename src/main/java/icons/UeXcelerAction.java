/*
 * Toolbar action that opens UeXceler through the workspace tool handler, with a label looked up
 * through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class UeXcelerAction extends ToolbarAction
{
	public UeXcelerAction()
	{
		super('X', "icons/VPUML/toolbar/UeXceler/UeXceler18.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("UeXceler");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().showUeXceler();
	}
	
	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// The flag is tested first, so AppContext is only queried when UeXceler is switched on.
		return FeatureFlags.ueXceler && AppContext.getInstance().isProjectOpened();
	}
}
