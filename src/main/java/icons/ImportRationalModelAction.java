/*
 * Toolbar action that runs the Rational Model import through the workspace tool handler, with a
 * label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportRationalModelAction extends ToolbarAction
{
	public ImportRationalModelAction()
	{
		// Same icon as the Rational DNX action; only the label and handler call differ.
		super('A', "icons/VPUML/toolbar/ImportRSA.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Rational Model...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importRationalModel();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importRationalModel;
	}
}
