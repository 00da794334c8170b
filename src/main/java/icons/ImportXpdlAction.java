/*
 * Toolbar action that runs the XPDL import through the workspace tool handler, with a label looked
 * up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportXpdlAction extends ToolbarAction
{
	public ImportXpdlAction()
	{
		super('x', "icons/VPUML/toolbar/ImportXPDL.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("XPDL (2.1)...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importXpdl();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the XPDL import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importXpdl;
	}
}
