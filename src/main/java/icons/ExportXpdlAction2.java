/*
 * Exports XPDL 2.1 through the model actions service, available only when the XPDL setting is on
 * and a project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Exports XPDL.
 */
public class ExportXpdlAction2 extends UmlAction
{
    /**
     * Constructs a new instance.
     */
    public ExportXpdlAction2()
    {
        super( Messages.getInstance().getString( "XPDL (2.1)..." ), IconLoader.load( "icons/VPUML/toolbar/ExportXPDL.png" ), true );
        setMnemonicKey( 'x' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // Short-circuit evaluation skips the project lookup whenever the setting is off.
        return ApplicationSettings.xpdlEnabled && AppState.getInstance().isProjectOpen();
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
            .exportXpdl();
    }
}
