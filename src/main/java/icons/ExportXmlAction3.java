/*
 * Exports XML through the model actions service, available only when the XML setting is on and a
 * project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Exports XML.
 */
public class ExportXmlAction3 extends UmlAction
{
    /**
     * Constructs a new instance.
     */
    public ExportXmlAction3()
    {
        super( Messages.getInstance().getString( "XML..." ), IconLoader.load( "icons/VPUML/toolbar/ExportXML.png" ), true );
        setMnemonicKey( 'L' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // Short-circuit evaluation skips the project lookup whenever the setting is off.
        return ApplicationSettings.xmlEnabled && AppState.getInstance().isProjectOpen();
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
            .exportXml();
    }
}
