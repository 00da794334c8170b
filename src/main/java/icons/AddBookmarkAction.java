/*
 * Toolbar action that asks the active diagram editor to add a bookmark. It is enabled only when
 * Settings.addBookmarkEnabled is set, a project is open, the project actions report an active
 * diagram, and that editor's canAddBookmark returns true.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class AddBookmarkAction extends ToolbarAction
{
	public AddBookmarkAction()
	{
		// Mnemonic 'K' is marked before the first k of the text, so "Add Bookmark..." would show
		// as "Add Boo_kmark...".
		super('K', "icons/VPUML/toolbar/AddBookmark.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Add Bookmark...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getDiagramManager().getActiveEditor().addBookmark();
		}
		catch (Exception e)
		{
			ErrorLogger.log(e);
		}
		
	}


	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		AppState appState = AppState.getInstance();
		boolean varianta = Settings.addBookmarkEnabled && appState.isProjectOpen() && appState.getMainWindow().getActionRegistry().getProjectActions().hasActiveDiagram();
		if (varianta)
		{
			DiagramEditor diagramEditor=appState.getDiagramManager().getActiveEditor();
			if(diagramEditor!=null)
			return diagramEditor.canAddBookmark();
			else
			return false;
		}
		else
		{
			return false;
		}
	}
}
