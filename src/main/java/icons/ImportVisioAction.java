/*
 * Toolbar action that runs the Visio import through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportVisioAction extends ToolbarAction
{
	public ImportVisioAction()
	{
		super('V', "icons/VPUML/toolbar/ImportVisio.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Visio...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importVisio();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the Visio import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importVisio;
	}
}
