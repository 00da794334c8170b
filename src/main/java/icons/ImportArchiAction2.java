/*
 * Imports an Archi file through the model actions service, offered only while a project is open
 * and the archiEnabled setting is true.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports a file in Archi format.
 */
public class ImportArchiAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ImportArchiAction2() {
        super( Messages.getInstance().getString( "Archi..." ), IconLoader.load( "icons/VPUML/toolbar/ImportArchi.png" ), true );
        setMnemonicKey( 'A' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // The open-project check comes first, so the setting is read only when a project exists.
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        return ApplicationSettings.archiEnabled;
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
                .importArchi();
    }
}
