/*
 * Toolbar action that copies the active diagram as XML through the active editor. It is enabled
 * only with an open project, Settings.copyAsXmlEnabled set, an active editor, and canCopy
 * returning true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class CopyAsXmlAction extends ToolbarAction
{
	public CopyAsXmlAction()
	{
		super("icons/toolbar/CopyAsXML.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Copy to Clipboard as XML");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().copyAsXml();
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
		
		// The setting is tested before the editor lookup, so when XML copy is switched off no
		// editor call is made.
		if (!Settings.copyAsXmlEnabled)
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
