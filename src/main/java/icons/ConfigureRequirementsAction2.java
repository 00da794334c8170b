/*
 * Opens requirement configuration through the model actions service; the action is available only
 * when the application setting enables requirements, the model settings support them, and a
 * project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Displays the configure requirements dialog.
 */
public class ConfigureRequirementsAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ConfigureRequirementsAction2() {
        super( Messages.getInstance().getString( "Configure Requirements..." ), IconLoader.load( "icons/toolbar/empty.gif" ) );
        setMnemonicKey( 'C' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // Both static flags are checked before the open project is queried, and either one being
        // false disables the action.
        if( !ApplicationSettings.requirementsEnabled ) {
            return false;
        }
        if( !ModelSettings.requirementsSupported ) {
            return false;
        }
        return AppState.getInstance().isProjectOpen();
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        ServiceLocator
                .getInstance()
                .getService()
                .getModelActions()
                .configureRequirements();
    }
}
