package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the online user's guide.
 */
public class OnlineUserGuideAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public OnlineUserGuideAction2() {
        // The product name fills the {0} placeholder of the label.
        super( Messages.getInstance().format( "{0} Online User's Guide" , new String[]{ ProductInfo.getName() } ) , IconLoader.load( "icons/toolbar/empty.gif" ) , true );
        // Mnemonic 'U' differs from 'O' and 'H' used by the other web help entries.
        setMnemonicKey( 'U' );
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
        ServiceLocator.getInstance().getService().getHelpActions().openUserGuide();
    }
}
