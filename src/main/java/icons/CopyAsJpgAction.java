/*
 * Toolbar action that copies the active diagram as a JPG image through the active editor. Unlike
 * the EMF and PDF variants, it keeps the default isAvailable, so it stays visible and is only
 * disabled when its check fails.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CopyAsJpgAction extends ToolbarAction
{
	public CopyAsJpgAction()
	{
		super("icons/toolbar/CopyAsImage.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Copy to Clipboard as Image (JPG)");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().copyAsJpg();
		}
		catch (Exception exc)
		{
			ErrorLogger.log(exc);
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
				// Enablement uses the editor's general canCopy result.
				return diagramEditor.canCopy();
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
