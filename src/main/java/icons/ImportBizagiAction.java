/*
 * Imports an exported Bizagi file through the model actions service, offered only while a project
 * is open and the bizagiEnabled setting is true.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports an exported Bizagi file.
 */
public class ImportBizagiAction extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ImportBizagiAction() {
        super( Messages.getInstance().getString( "Bizagi..." ), IconLoader.load( "icons/VPUML/toolbar/ImportBizAgi.png" ), true );
        setMnemonicKey( 'B' );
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
        return ApplicationSettings.bizagiEnabled;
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
                .importBizagi();
    }
}
