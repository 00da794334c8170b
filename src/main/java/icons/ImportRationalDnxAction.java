/*
 * Toolbar action that runs the Rational DNX import through the workspace tool handler, with a
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportRationalDnxAction extends ToolbarAction
{
	public ImportRationalDnxAction()
	{
		// Shares the ImportRSA icon with the Rational Model import action.
		super('D', "icons/VPUML/toolbar/ImportRSA.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Rational DNX...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importRationalDnx();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importRationalDnx ;
	}
}
