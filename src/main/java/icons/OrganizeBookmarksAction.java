/*
 * Toolbar action that opens bookmark organizing through the navigation actions. It is gated by the
 * same Settings.bookmarkDialogEnabled flag as the bookmark dialog, plus an open project.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OrganizeBookmarksAction extends ToolbarAction
{
	public OrganizeBookmarksAction()
	{
		
		// With mnemonic 'Z', "Organize Bookmarks..." would show as "Organi_ze Bookmarks...".
		super('Z', "icons/VPUML/toolbar/ManageBookmark.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Organize Bookmarks...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getMainWindow().getActionRegistry().getNavigationActions().organizeBookmarks();
		}
		catch (Exception e)
		{
			ErrorLogger.log(e);
		}
		
	}

	@Override
	public boolean isEnabled(AnActionEvent event)
	{
		return Settings.bookmarkDialogEnabled && AppState.getInstance().isProjectOpen();
	}
}
