package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the bookmark dialog through the navigation service.
 */
public class OpenBookmarkDialogAction2 extends UmlAction
{
    public OpenBookmarkDialogAction2()
    {
        super(Messages.getInstance().get("Open Bookmark Dialog..."), 
                IconLoader.load("icons/VPUML/toolbar/OpenBookmark.png"), 
                true);
    }

    @Override
    protected boolean isAvailable()
    {
        // The feature flag is tested first, so project state is never queried while bookmarks are
        // off.
        return FeatureFlags.bookmarksEnabled
                && AppState.getInstance().isProjectOpen();
    }

    @Override
    protected void perform(ActionEvent event)
    {
        try
        {
            // Repeats the full availability test, so a click after the state changed does nothing.
            if(isAvailable())
            {
                // Open bookmark dialog.
                ServiceLocator.getInstance().getService().getNavigation().openBookmarkDialog();
            }
        }
        catch(Exception ex)
        {
            ErrorLogger.log(ex);
        }
    }
}
