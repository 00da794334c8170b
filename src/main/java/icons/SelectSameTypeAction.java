/*
 * Toolbar action that calls selectAllOfSameType on the active diagram editor. It is enabled when a
 * project is open and the editor returns true for both canSelect and canSelectAllOfSameType.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SelectSameTypeAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Select All of Same Type") + " (UML)";
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().selectAllOfSameType();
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
			// canSelectAllOfSameType is asked only when canSelect is true.
			return (diagramEditor.canSelect() && diagramEditor.canSelectAllOfSameType());
		}
		else
		{
			return false;
		}
	}
}
