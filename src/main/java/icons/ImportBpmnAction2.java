/*
 * Imports BPMN 2.0 through the model actions service, offered only while a project is open and the
 * BPMN setting is on.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports BPMN.
 */
public class ImportBpmnAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ImportBpmnAction2() {
        // The label, the 'b' mnemonic and the gating flag are the same as those of the BPMN export
        // action.
        super( Messages.getInstance().getString( "BPMN (2.0)..." ), IconLoader.load( "icons/VPUML/toolbar/ImportBPMN.png" ), true );
        setMnemonicKey( 'b' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        return ApplicationSettings.bpmnEnabled;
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
                .importBpmn();
    }
}
