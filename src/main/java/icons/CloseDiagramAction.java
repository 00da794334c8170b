/*
 * Toolbar action that closes the active diagram editor through the diagram manager. It is enabled
 * while a project is open and any diagram is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CloseDiagramAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Close Diagram");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		DiagramEditor diagramEditor=AppState.getInstance().getDiagramManager().getActiveEditor();
		// Enablement checks only for open diagrams, not for an active one, so with diagrams open
		// but none active this does nothing.
		if(diagramEditor!=null)
		AppState.getInstance().getDiagramManager().close(diagramEditor);
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		
		if(AppState.getInstance().isProjectOpen()==false)
		return false;
		if(AppState.getInstance().getDiagramManager().hasOpenDiagrams())
		return true;
		else
		return false;
	}
}
