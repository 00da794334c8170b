/*
 * Toolbar action that runs the Enterprise Architect import through the workspace tool handler,
 * with its label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportEAAction extends ToolbarAction
{
	public ImportEAAction()
	{
		super('N', "icons/VPUML/toolbar/ImportEA.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Enterprise Architect...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importEnterpriseArchitect();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the Enterprise Architect import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importEnterpriseArchitect;
	}
}
