/*
 * Generates a REST API through the model actions service, available only when the REST API setting
 * is on and a project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Generates REST API.
 */
public class GenerateRestApiAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public GenerateRestApiAction2() {
        // Unlike the import and export actions, this constructor passes only a label and an icon.
        super(Messages.getInstance().getString("Generate REST API..."), IconLoader.load("icons/VPUML/toolbar/GenerateRestAPI.png"));
        setMnemonicKey( 'E' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        if( !ApplicationSettings.restApiEnabled ) {
            return false;
        }
        return AppState.getInstance().isProjectOpen();
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event ) {
        ServiceLocator.getInstance().getService().getModelActions().generateRestApi();
    }
}
