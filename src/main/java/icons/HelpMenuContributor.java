/*
 * Adds entries to the Help menu on install and removes them on uninstall. install reads the menu
 * preferences, collects entries into the shared list in an order that depends on the license, and
 * hands them to the context for the Help folder. uninstall deletes each entry's data object and
 * empties the list. install never clears the list, so uninstall must run before a second install.
 */
package icons;

import org.openide.loaders.DataFolder;

/**
 * Contributes menu items to the help menu.
 */
public class HelpMenuContributor extends MenuContribution {
    /**
     * Shared between install and uninstall; uninstall relies on it holding the entries created by
     * the last install.
     */
    private MenuEntryList actions = new MenuEntryList();

    /*
     * See superclass' documentation.
     */
    @Override
    public void install( MenuFolderContext context ) {
        MenuPreferences prefs = MenuPreferences.get( true );
        if( prefs.isMenuVisible( "Menu/Help" ) ) {
            DataFolder helpFolder = context.getFolder( "Help" );
            // Position counter for the full-license branch. It is increased after every added
            // entry, so hidden items leave no gaps.
            int idx = 5;
            // Trial and viewer licenses put every entry at position 9, in the reverse of the
            // full-license order, between two entries built with true.
            if( LicenseState.isTrial() || LicenseState.isViewer() ) {
                actions.add( new MenuEntry( true , 9 ) );
                actions.add( new MenuEntry( CustomizeUiAction2.class , 9 ) );
                if( prefs.isMenuVisible( "Menu/Help/Visual Paradigm on the Web" ) ) {
                    actions.add( new MenuEntry( WebHelpMenu.class , 9 ) );
                }
                if( prefs.isMenuVisible( "Menu/Help/Mouse Gestures" ) ) {
                    actions.add( new MenuEntry( MouseGesturesAction2.class , 9 ) );
                }
                if( HelpManager.isHelpSupported() && prefs.isMenuVisible( "Menu/Help/Help" ) ) {
                    actions.add( new MenuEntry( HelpContentsAction.class , 9 ) );
                }
                if( prefs.isMenuVisible( "Menu/Help/About" ) ) {
                    actions.add( new MenuEntry( AboutAction2.class , 9 ) );
                }
                actions.add( new MenuEntry( true , 9 ) );
            }
            else{
                // Example: with About and Help hidden, this entry gets 5, mouse gestures 6, web
                // help 7, customize 8 and the closing entry 9.
                actions.add( new MenuEntry( true , idx++ ) );
                if( prefs.isMenuVisible( "Menu/Help/About" ) ) {
                    actions.add( new MenuEntry( AboutAction2.class , idx++ ) );
                }
                if( HelpManager.isHelpSupported() && prefs.isMenuVisible( "Menu/Help/Help" ) ) {
                    actions.add( new MenuEntry( HelpContentsAction.class , idx++ ) );
                }
                if( prefs.isMenuVisible( "Menu/Help/Mouse Gestures" ) ) {
                    actions.add( new MenuEntry( MouseGesturesAction2.class , idx++ ) );
                }
                if( prefs.isMenuVisible( "Menu/Help/Visual Paradigm on the Web" ) ) {
                    actions.add( new MenuEntry( WebHelpMenu.class , idx++ ) );
                }
                // Customize UI is added without a preference check in both branches.
                actions.add( new MenuEntry( CustomizeUiAction2.class , idx++ ) );
                actions.add( new MenuEntry( true , idx++ ) );
            }
            context.populate( helpFolder , actions );
        }
    }

    /*
     * See superclass' documentation.
     */
    @Override
    public void uninstall( MenuFolderContext context ) {
        MenuEntry[] ar = actions.getEntries();
        try {
            // A null array skips deletion and leaves the list as it is. An exception from any
            // delete stops the loop and is logged, and the list is not cleared.
            if( ar != null ) {
                for( MenuEntry entry : ar ) {
                    entry.getDataObject().delete();
                }
                actions.clear();
            }
        }
        catch ( Exception ex ) {
            ErrorLogger.log( ex );
        }
    }
}
