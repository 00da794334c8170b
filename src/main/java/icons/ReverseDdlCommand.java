/*
 * Toolbar command that starts the workspace tool handler's DDL reverse, with its label translated
 * through Messages; it is enabled only while the reverseDdl feature flag is on and a project is
 * open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ReverseDdlCommand extends ToolbarAction
{
	public ReverseDdlCommand()
	{
		super('L', "icons/VPUML/toolbar/ReverseDDL.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Reverse DDL...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().reverseDdl();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// With the flag off the command stays disabled whatever the project state.
		if (!FeatureFlags.reverseDdl)
			return false;
		else
			return AppContext.getInstance().isProjectOpened();
	}
}
