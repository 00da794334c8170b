/*
 * Menu action that is always available and, when performed, asks the located service's help
 * actions to open the home page.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the Visual Paradigm home page.
 */
public class HomePageMenuAction extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public HomePageMenuAction() {
        // The label comes from a plain lookup, not a formatted pattern, so it has no product-name
        // placeholder.
        super( Messages.getInstance().getString( "Visual Paradigm Home Page" ) , IconLoader.load( "icons/toolbar/empty.gif" ) , true );
        // 'H' is not used by the other web help entries.
        setMnemonicKey( 'H' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        return true;
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        // The service is looked up on each run, not held by the action.
        ServiceLocator
                .getInstance()
                .getService()
                .getHelpActions()
                .openHomePage();
    }
}
