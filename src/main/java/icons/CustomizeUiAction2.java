package icons;

import java.awt.event.ActionEvent;

/**
 * Displays the UI customization dialog.
 */
public class CustomizeUiAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public CustomizeUiAction2() {
        // Built without an icon; the product name fills the {0} placeholder of the label.
        super( Messages.getInstance().format( "Customize {0} UI...", new String[]{ ProductInfo.getName() } ) );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // The setting is read on every availability check rather than cached.
        return ApplicationSettings.customizeUiEnabled;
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
                .customizeUi();
    }
}
