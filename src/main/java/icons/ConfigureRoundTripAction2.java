/*
 * Opens round-trip configuration through the model actions service, enabled only when diagram
 * synchronization is switched on in the application settings and a project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Configures the round-trip settings.
 */
public class ConfigureRoundTripAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ConfigureRoundTripAction2() {
        super( Messages.getInstance().getString( "Configure Round-trip..." ), IconLoader.load( "icons/toolbar/empty.gif" ) );
        setMnemonicKey( 'C' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // This is the same flag that gates the auto synchronization toggle.
        if( !ApplicationSettings.diagramSyncEnabled ) {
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
                .configureRoundTrip();
    }
}
