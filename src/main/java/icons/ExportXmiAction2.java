/*
 * Exports XMI through the model actions service, available only when the XMI setting is on and a
 * project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Exports XMI.
 */
public class ExportXmiAction2 extends UmlAction
{
    /**
     * Constructs a new instance.
     */
    public ExportXmiAction2()
    {
        super( Messages.getInstance().getString( "XMI..." ), IconLoader.load( "icons/VPUML/toolbar/ExportXMI.png" ), true );
        setMnemonicKey( 'X' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // Short-circuit evaluation skips the project lookup whenever the setting is off.
        return ApplicationSettings.xmiEnabled && AppState.getInstance().isProjectOpen();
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
            .exportXmi();
    }
}
