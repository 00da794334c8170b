/*
 * Imports an Enterprise Architect project through the model actions service, offered only while a
 * project is open and the enterpriseArchitectEnabled setting is true.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports enterprise architect.
 */
public class ImportEnterpriseArchitectAction extends UmlAction
{
    /**
     * Constructs a new instance.
     */
    public ImportEnterpriseArchitectAction()
    {
        super( Messages.getInstance().getString( "Enterprise Architect..." ), IconLoader.load( "icons/VPUML/toolbar/ImportEA.png" ), true );
        setMnemonicKey( 'N' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // The open-project check comes first, so the setting is read only when a project exists.
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        return ApplicationSettings.enterpriseArchitectEnabled;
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
            .importEnterpriseArchitect();
    }
}
