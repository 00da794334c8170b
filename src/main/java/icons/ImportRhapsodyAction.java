/*
 * Toolbar action that runs the Rational Rhapsody project import through the workspace tool
 * handler, with a label looked up through Messages.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportRhapsodyAction extends ToolbarAction
{
	public ImportRhapsodyAction()
	{
		// This icon is also used by the System Architect import action.
		super('T', "icons/VPUML/toolbar/ImportRhapsody.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Rational Rhapsody Project...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importRhapsody();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		// Enabled only while a project is open and the Rhapsody import flag is set.
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importRhapsody;
	}
}
