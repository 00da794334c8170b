/*
 * Submenu of web help items, built once when it is constructed. Each of its three actions is
 * wrapped in a menu item only if its preference path is visible. Every call to isEnabled first
 * copies each action's enabled state onto its item, so item states are refreshed whenever the
 * menu's enabled state is read.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Displays menu items to web resources.
 */
public class WebHelpMenu extends JMenu {
    /**
     * After construction this holds exactly the items added to the menu, and it is empty, not
     * null, when all three preferences are hidden.
     */
    private JMenuItem[] items = null;

    /**
     * Constructs a new instance.
     */
    public WebHelpMenu() {
        super( Messages.getInstance().getString( "Visual Paradigm on the Web" ) );
        setIcon( IconLoader.load( "icons/toolbar/empty.gif" ) );
        Collection list = new ArrayList();
        MenuPreferences prefs = MenuPreferences.get( true );
        if( prefs.isMenuVisible( "Menu/Help/Visual Paradigm on the Web/Online Support" ) ) {
            list.add( new JMenuItem( new OnlineSupportAction2() ) );
        }
        if( prefs.isMenuVisible( "Menu/Help/Visual Paradigm on the Web/Online User's Guide" ) ) {
            list.add( new JMenuItem( new OnlineUserGuideAction2() ) );
        }
        if( prefs.isMenuVisible( "Menu/Help/Visual Paradigm on the Web/Visual Paradigm Home Page" ) ) {
            list.add( new JMenuItem( new HomePageMenuAction() ) );
        }
        int size = list.size();
        items = new JMenuItem[ size ];
        list.toArray( items );
        for( int i = 0 ; i < size ; i++ ) {
            add( items[ i ] );
        }
    }

    /*
     * See superclass' documentation.
     */
    @Override
    public boolean isEnabled() {
        // A null array is treated as having zero items.
        int n = items == null ? 0 : items.length;
        for( int i = 0 ; i < n ; i++ ) {
            items[ i ].setEnabled( items[ i ].getAction().isEnabled() );
        }
        return super.isEnabled();
    }
}
