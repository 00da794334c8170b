package icons;

import java.awt.event.ActionEvent;

/**
 * Displays the about box for the application.
 */
public class AboutAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public AboutAction2() {
        // The product name fills the {0} placeholder, so a translated pattern must keep it.
        super( Messages.getInstance().format( "About {0}...", new String[]{ ProductInfo.getName() } ), IconLoader.load( "icons/toolbar/empty.gif" ) );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // Available even when no project or model is open.
        return true;
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        ServiceLocator
                .getInstance()
                .getService()
                .getHelpActions()
                .showAbout();
    }
}
