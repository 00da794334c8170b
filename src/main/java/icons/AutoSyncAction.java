/*
 * Toggle action for automatic diagram synchronization. Each availability check rewrites its label
 * from the shared auto-sync setting, so it reads as enable while sync is off and disable while on;
 * performing it flips that setting.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.Action;

/**
 * Enables or disables auto synchronization of diagrams.
 */
public class AutoSyncAction extends UmlAction {
    /**
     * Labels are resolved once per instance and compared by equality with the current action name.
     */
    private final String enableLabel = Messages.getInstance().getString( "Enable Auto Synchronization" );
    private final String disableLabel = Messages.getInstance().getString( "Disable Auto Synchronization" );

    public AutoSyncAction() {
        super( Messages.getInstance().getString( "Enable Auto Synchronization" ), IconLoader.load( "icons/toolbar/empty.gif" ) );
    }

    /*
     * @see icons.UmlAction#isAvailable()
     */
    @Override
    protected boolean isAvailable() {
        if( ApplicationSettings.diagramSyncEnabled && !LicenseState.isViewer() ) {
            if( !AppState.getInstance().isModelOpen() ) {
                return false;
            }
            // keep the label in step with the current auto synchronization state
            String name = getValue( Action.NAME ).toString();
            // Example: sync on and the name still the enable label gives the disable label; both
            // checks use the name read before either update, so at most one fires.
            if( name.equals( enableLabel ) && AutoSyncSettings.getInstance().isEnabled() ) {
                putValue( Action.NAME , disableLabel );
            }
            if( name.equals( disableLabel ) && !AutoSyncSettings.getInstance().isEnabled() ) {
                putValue( Action.NAME , enableLabel );
            }
            return true;
        }
        return false;
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        AutoSyncSettings.getInstance().setEnabled( !AutoSyncSettings.getInstance().isEnabled() );
    }
}
