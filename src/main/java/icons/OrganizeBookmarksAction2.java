/*
 * A bookmark command whose availability depends on a feature flag and an open project; when
 * clicked and still available, it calls organizeBookmarks on the navigation service.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Opens bookmark organization through the navigation service. Its mnemonic is Z.
 */
public class OrganizeBookmarksAction2 extends UmlAction
{
    /**
     * The label text is looked up through Messages.
     */
    public OrganizeBookmarksAction2()
    {
        super(Messages.getInstance().get("Organize Bookmarks..."), 
                IconLoader.load("icons/VPUML/toolbar/ManageBookmark.png"), 
                true);
        
        // Extend interface to surface mnemonic shortcut.
        setMnemonicKey('Z');
    }

    @Override
    protected boolean isAvailable()
    {
        // Uses the same gate as the bookmark dialog: the bookmarks flag is on and a project is
        // open.
        return FeatureFlags.bookmarksEnabled
                && AppState.getInstance().isProjectOpen();
    }

    @Override
    protected void perform(ActionEvent event)
    {
        try
        {
            // Calls isAvailable again, so a flag or project change after enabling makes the click
            // do nothing.
            if(isAvailable())
            {
                // Organize bookmarks.
                ServiceLocator.getInstance().getService().getNavigation().organizeBookmarks();
            }
        }
        catch(Exception ex)
        {
            // Any exception from the service lookup or the call is logged and swallowed, so the
            // click simply has no effect.
            ErrorLogger.log(ex);
        }
    }
}
