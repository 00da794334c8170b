/*
 * Toolbar action that opens the bookmark dialog through the navigation actions. It is enabled only
 * when Settings.bookmarkDialogEnabled is set and a project is open.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public class OpenBookmarkDialogAction extends ToolbarAction
{
	public OpenBookmarkDialogAction()
	{
		
		// Only an icon path is given, so the mnemonic stays '\0' and the text is shown unchanged.
		super("icons/VPUML/toolbar/OpenBookmark.png");
	}

	@Override
	protected String getText()
	{
		return Messages.getInstance().getString("Open Bookmark Dialog...");
	}

	@Override
	public void perform(AnActionEvent event)
	{
		try
		{
			AppState.getInstance().getMainWindow().getActionRegistry().getNavigationActions().openBookmarkDialog();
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
