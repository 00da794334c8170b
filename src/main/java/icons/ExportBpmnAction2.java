/*
 * Exports the project as BPMN 2.0 through the model actions service, available only when the BPMN
 * setting is on and a project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Exports BPMN 2.0.
 */
public class ExportBpmnAction2 extends UmlAction 
{
    /**
     * Constructs a new instance.
     */
    public ExportBpmnAction2()
    {
        super( Messages.getInstance().getString( "BPMN (2.0)..." ), IconLoader.load( "icons/VPUML/toolbar/ExportBPMN.png" ), true );
        setMnemonicKey( 'b' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // Short-circuit evaluation skips the project lookup whenever the setting is off.
        return ApplicationSettings.bpmnEnabled && AppState.getInstance().isProjectOpen();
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
            .exportBpmn();
    }
}
