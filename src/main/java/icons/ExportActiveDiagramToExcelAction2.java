/*
 * Exports the active diagram to a spreadsheet through the model actions service. It is available
 * only when the ERD setting is on, a project is open, an editor component is active and its
 * diagram editor reports it can export.
 */
package icons;

import java.awt.event.ActionEvent;

import vpsdenb.component.DiagramComponent;

/**
 * Exports the current active diagram to an Excel file.
 */
public class ExportActiveDiagramToExcelAction2 extends UmlAction {
    /**
     * Constructs a new instance.
     */
    public ExportActiveDiagramToExcelAction2() {
        super( Messages.getInstance().getString( "Active Diagram to Excel..." ), IconLoader.load( "icons/VPUML/toolbar/ExportActiveERDToExcel.png" ), true );
        setMnemonicKey( 'V' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable() {
        if( !ApplicationSettings.erdEnabled || !AppState.getInstance().isProjectOpen() ) {
            return false;
        }
        // The active component is still null-checked after this, so either sign of no editor
        // disables the action.
        if( !EditorManager.getInstance().hasActiveComponent() ) {
            return false;
        }
        // A null component or editor gives false, and any exception during the lookup is logged
        // and also gives false.
        try {
            DiagramComponent dc = EditorManager.getInstance().getActiveComponent();
            if( dc == null ) {
                return false;
            }
            DiagramEditor de = DiagramLookup.find( dc );
            if( de == null ) {
                return false;
            }
            return de.canExport();
        }
        catch ( Exception ex ) {
            ErrorLogger.log( ex );
            return false;
        }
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
                .exportActiveDiagramToExcel();
    }
}
