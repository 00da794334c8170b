/*
 * Action that is always available and asks the help actions service to open online support.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the online support page.
 */
public class OnlineSupportAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public OnlineSupportAction2() {
        // The product name fills the {0} placeholder of the message pattern to form the label.
        super( Messages.getInstance().format( "{0} Online Support" , new String[]{ ProductInfo.getName() } ) , IconLoader.load( "icons/toolbar/empty.gif" ) , true );
        setMnemonicKey( 'O' );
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
        ServiceLocator
                .getInstance()
                .getService()
                .getHelpActions()
                .openOnlineSupport();
    }
}
