/*
 * Toolbar action that inverts the selection in the active diagram editor through selectInverse. It
 * is enabled when a project is open and the editor returns true for both canSelect and
 * canSelectInverse.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SelectInverseAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Select Inverse")+  " (UML)";
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().selectInverse();
		}
		catch (Exception exc)
		{
			ErrorLogger.log(exc);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		if(!AppState.getInstance().isProjectOpen())
		return false;
		
		DiagramEditor diagramEditor=AppState.getInstance().getDiagramManager().getActiveEditor();
		if(diagramEditor!=null)
		{
			// canSelectInverse is asked only when canSelect is true.
			return diagramEditor.canSelect() && diagramEditor.canSelectInverse();
		}
		else
		{
			return false;
		}
	}
}
