/*
 * Toolbar action, labelled with a "(UML)" suffix, that runs undo on the active diagram editor. It
 * is enabled while a project is open and that editor's canUndo returns true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class UndoAction3 extends ToolbarAction
{
	public UndoAction3()
	{
		super("icons/toolbar/Undo.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Undo") + " (UML)";
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().undo();
		}
		catch (Exception e)
		{
			// Exceptions, including one from a missing active editor, are handed to
			// ErrorLogger.report and not rethrown.
			ErrorLogger.report(e);
		}
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		if (!AppState.getInstance().isProjectOpen())
		{
			return false;
		}
		
		DiagramEditor diagramEditor = AppState.getInstance().getDiagramManager().getActiveEditor();
		if (diagramEditor != null)
		{
			try
			{
				return diagramEditor.canUndo();
			}
			catch (Exception e)
			{
				// A throwing canUndo is reported and the action is shown disabled.
				ErrorLogger.report(e);
				return false;
			}
		}
		else
		{
			return false;
		}
	}
}
