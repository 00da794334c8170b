/*
 * Toolbar action that starts Word document generation through the workspace tool handler, with its
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class GenerateWordDocAction extends ToolbarAction
{
	public GenerateWordDocAction()
	{
		super('W', "icons/VPUML/toolbar/WordReport.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Generate Word Doc...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().generateWordDoc();
	}
	
	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the Word report feature flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.wordReport;
	}
}
