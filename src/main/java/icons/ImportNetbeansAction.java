/*
 * Imports a NetBeans UML project through the model actions service, offered only while a project
 * is open and the netbeansEnabled setting is true.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports a NetBeans UML project.
 */
public class ImportNetbeansAction extends UmlAction
{
    /**
     * Constructs a new instance.
     */
    public ImportNetbeansAction()
    {
        super( Messages.getInstance().getString( "NetBeans UML Project..." ), IconLoader.load( "icons/VPUML/toolbar/ImportNetbeans.png" ), true );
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
        return ApplicationSettings.netbeansEnabled;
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
            .importNetbeans();
    }
}
