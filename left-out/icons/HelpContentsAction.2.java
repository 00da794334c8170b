package icons;

import java.awt.event.ActionEvent;

/**
 * Displays the help contents.
 */
public class HelpContentsAction extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public HelpContentsAction() {
        // Has no icon, unlike the about entry; the product name fills the {0} placeholder.
        super( Messages.getInstance().format( "{0} Help Contents...", new String[]{ ProductInfo.getName() } ) );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // Always available; the help menu separately requires help support before listing it.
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
                .showHelpContents();
    }
}
