/*
 * Opens stereotype editing through the model actions service; the action is available only while a
 * project is open and the model settings enable stereotypes.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Opens the dialog for editing stereotypes.
 */
public class EditStereotypesAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public EditStereotypesAction2() {
        super( Messages.getInstance().getString( "Edit Stereotypes..." ), IconLoader.load( "icons/VPUML/diagram/EditStereotype.png" ) );
        setMnemonicKey( 'E' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        // Each guard returns false early, so the final true is reached only when a project is open
        // and stereotypes are enabled.
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        if( !ModelSettings.stereotypesEnabled ) {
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
                .editStereotypes();
    }
}
