/*
 * Toolbar action that runs the XMI import through the workspace tool handler, with a label looked
 * up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportXmiAction extends ToolbarAction
{
	public ImportXmiAction()
	{
		super('X', "icons/VPUML/toolbar/ImportXMI.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("XMI...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importXmi();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the XMI import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importXmi;
	}
}
