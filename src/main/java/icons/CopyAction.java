/*
 * Toolbar action, labelled with a "(UML)" suffix, that runs copy on the active diagram editor. It
 * is enabled when a project is open and that editor's canCopy returns true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CopyAction extends ToolbarAction
{
	public CopyAction()
	{
		super("icons/toolbar/Copy.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Copy") + " (UML)";
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().copy();
		}
		catch (Exception e)
		{
			// Any exception, including one from a missing active editor, goes to
			// ErrorLogger.report instead of reaching the IDE.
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
				return diagramEditor.canCopy();
			}
			catch (Exception e)
			{
				// A throwing canCopy is reported and counts as disabled.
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
