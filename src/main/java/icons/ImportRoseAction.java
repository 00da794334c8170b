/*
 * Toolbar action that runs the Rose project import through the workspace tool handler, with a
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportRoseAction extends ToolbarAction
{
	public ImportRoseAction()
	{
		super('R', "icons/VPUML/toolbar/ImportRose.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Rose Project...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importRose();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the Rose import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importRose;
	}
}
