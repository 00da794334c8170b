/*
 * Toolbar action that exports the current selection as an image through the project actions. It is
 * enabled when a project is open, the project actions report a selection, and image export is on.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ExportSelectionAction extends ToolbarAction
{
	public ExportSelectionAction()
	{
		super('S', "icons/VPUML/toolbar/ExportSelectionAsImage.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Selection as Image...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().exportSelectionAsImage();
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		// Testing the project first keeps the main-window lookup from running when no project is
		// open.
		if(AppState.getInstance().isProjectOpen()==false)
		return false;
		else
		return (AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().hasSelection() && Features.imageExportEnabled);
	}
}
