/*
 * Exports the default diagram element format through the model actions service, available only
 * when the diagram element format setting is on and a project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Exports a diagram format description to another file.
 */
public class ExportDiagramElementFormatAction2 extends UmlAction
{
    public ExportDiagramElementFormatAction2()
    {
        // The label and the 'f' mnemonic are the same as those of the import counterpart, which is
        // gated by the same setting.
        super( Messages.getInstance().getString( "Default Diagram Element Format..." ), 
            IconLoader.load( "icons/VPUML/toolbar/ExportDiagramElementFormat.png" ), true );
        setMnemonicKey( 'f' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        return ApplicationSettings.diagramElementFormatEnabled && AppState.getInstance().isProjectOpen();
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
            .exportDiagramElementFormat();
    }
}
