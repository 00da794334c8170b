/*
 * Toolbar action that runs the Rational System Architect import through the workspace tool
 * handler, with a label looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportSystemArchitectAction extends ToolbarAction
{
	public ImportSystemArchitectAction()
	{
		// Reuses the Rhapsody import icon, so the two menu entries look alike.
		super('S', "icons/VPUML/toolbar/ImportRhapsody.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Rational System Architect...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importSystemArchitect();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importSystemArchitect;
	}
}
