/*
 * Toolbar action that calls selectAll on the active diagram editor. It is enabled with an open
 * project and an active editor whose canSelect returns true, and it uses the default placeholder
 * icon with no mnemonic.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class SelectAllAction extends ToolbarAction
{
	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Select All") + " (UML)";
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().selectAll();
		}
		catch (Exception exc)
		{
			// Exceptions, such as one from a missing editor, are written with ErrorLogger.log.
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
			return diagramEditor.canSelect();
		}
		else
		{
			return false;
		}
	}
}
