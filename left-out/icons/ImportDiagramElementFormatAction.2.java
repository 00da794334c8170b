/*
 * Menu action that asks the model actions service to import a default diagram element format,
 * offered only while a project is open and the diagram element format setting is on.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports a diagram format description from another file.
 */
public class ImportDiagramElementFormatAction extends UmlAction
{
    public ImportDiagramElementFormatAction()
    {
        super( Messages.getInstance().getString( "Default Diagram Element Format..." ), IconLoader.load( "icons/VPUML/toolbar/ImportDiagramElementFormat.png" ), true );
        setMnemonicKey( 'f' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // A closed project disables the action whatever the setting says, so the flag is read only
        // while a project is open.
        if( !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        return ApplicationSettings.diagramElementFormatEnabled;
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
            .importDiagramElementFormat();
    }
}
