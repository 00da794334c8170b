/*
 * Toolbar action that hands image export of diagrams to the project actions. It is enabled
 * whenever a project is open and image export is on, with no editor check.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ExportDiagramsAction extends ToolbarAction
{
	public ExportDiagramsAction()
	{
		// With the text "Diagrams as Image...", the 'D' mnemonic yields "_Diagrams as Image...".
		super('D', "icons/VPUML/toolbar/ExportDiagramAsImage.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Diagrams as Image...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().exportDiagramsAsImage();
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		return (AppState.getInstance().isProjectOpen() && Features.imageExportEnabled);
	}
}
