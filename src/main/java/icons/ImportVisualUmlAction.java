/*
 * Toolbar action that runs the Visual UML import through the workspace tool handler, with a label
 * looked up through Messages by its English text.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ImportVisualUmlAction extends ToolbarAction
{
	public ImportVisualUmlAction()
	{
		// Passes the same character as the Visio import action.
		super('V', "icons/VPUML/toolbar/ImportVisualUML.png");
	}
	
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Visual UML...");
	}
	
	@Override
	public void perform(AnActionEvent event)
	{
		AppContext.getInstance().getWorkspace().getActionHandlers().getToolHandler().importVisualUml();
	}

	@Override
	public boolean isEnabled(AnActionEvent cmdEvent)
	{
		return AppContext.getInstance().isProjectOpened() && FeatureFlags.importVisualUml;
	}
}
