/*
 * Toolbar action that calls deselect on the active diagram editor and uses the default placeholder
 * icon. It needs an open project and an active editor whose canSelect and canDeselect both return
 * true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class DeselectAllAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Deselect") + " (UML)";
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().deselect();
		}
		catch (Exception e)
		{
			ErrorLogger.log(e);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		if(!AppState.getInstance().isProjectOpen())
		return false;
		DiagramEditor diagramEditor=AppState.getInstance().getDiagramManager().getActiveEditor(); 
		// canDeselect is asked only when canSelect is true.
		if(diagramEditor!=null)
		return diagramEditor.canSelect() && diagramEditor.canDeselect();
		else
		return false;
	}
}
