/*
 * Toolbar action that exports the active diagram as an image by delegating to the project actions.
 * It needs an open project, Features.imageExportEnabled, and an active editor whose
 * canExportAsImage returns true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class ExportActiveDiagramAction extends ToolbarAction
{
	public ExportActiveDiagramAction()
	{
		// Mnemonic 'A' lands at index 0 of "Active Diagram as Image...", giving "_Active Diagram
		// as Image...".
		super('A', "icons/VPUML/toolbar/ExportActiveDiagramAsImage.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Active Diagram as Image...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		AppState.getInstance().getMainWindow().getActionRegistry().getProjectActions().exportActiveDiagramAsImage();
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		if(AppState.getInstance().isProjectOpen()==false)
		return false;
		if(!Features.imageExportEnabled)
		return false;
		DiagramEditor diagramEditor=AppState.getInstance().getDiagramManager().getActiveEditor();
		if(diagramEditor!=null)
		return diagramEditor.canExportAsImage();
		else
		return false;
	}
}
