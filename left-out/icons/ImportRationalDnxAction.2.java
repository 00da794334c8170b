/*
 * Menu action that imports a DNX project through the model actions service; it is offered only
 * while a project is open and the matching application setting flag is true.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports a rational DNX project.
 */
public class ImportRationalDnxAction extends UmlAction
{
    /**
     * Constructs a new instance.
     */
    public ImportRationalDnxAction()
    {
        super( Messages.getInstance().getString( "Rational DNX..." ), IconLoader.load( "icons/VPUML/toolbar/ImportRSA.png" ), true );
        setMnemonicKey( 'D' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // The open-project check comes first, so the setting is consulted only when a project
        // exists.
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        return ApplicationSettings.rationalEnabled;
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event )
    {
        ServiceLocator
            .getInstance()
            .getService()
            .getModelActions()
            .importRationalDnx();
    }
}
