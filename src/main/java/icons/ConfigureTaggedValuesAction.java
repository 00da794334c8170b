/*
 * Opens configuration of default tagged values through the model actions service; the action is
 * available only while a project is open and the model settings enable tagged values.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Launches the configure tagged values dialog.
 */
public class ConfigureTaggedValuesAction extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ConfigureTaggedValuesAction() {
        super( Messages.getInstance().getString( "Configure Default Tagged Values..." ), IconLoader.load( "icons/toolbar/empty.gif" ) );
        setMnemonicKey( 'C' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // Each guard returns false early, so the final true is reached only when neither applies.
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        if( !ModelSettings.taggedValuesEnabled ) {
            return false;
        }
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
                .getModelActions()
                .configureTaggedValues();
    }
}
