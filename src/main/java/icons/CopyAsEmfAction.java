/*
 * Toolbar action that copies the active diagram to the clipboard as EMF through the active editor.
 * Its checks live in isAvailable, which ToolbarAction.update uses for visibility as well as
 * enablement. Without an open project, or without an active editor whose canCopyAsEmf returns
 * true, the action is hidden rather than greyed out.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CopyAsEmfAction extends ToolbarAction
{
	public CopyAsEmfAction()
	{
		super("icons/toolbar/CopyAsImage.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Copy to Clipboard as Image (EMF)");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().copyAsEmf();
		}
		catch (Exception exc)
		{
			ErrorLogger.log(exc);
		}
	}
	
	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		// Delegating keeps enabled and available in agreement.
		return this.isAvailable();
	}

	@Override
	public boolean isAvailable()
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
				return diagramEditor.canCopyAsEmf();
			}
			catch (Exception exc)
			{
				ErrorLogger.log(exc);
				return false;
			}
		}
		else
		{
			return false;
		}
	}
}
