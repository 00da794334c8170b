/*
 * A menu action that is enabled only while the ERD flag is set and a project is open, and that
 * hands the export to the model actions of the located service.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Exports to an Excel file.
 */
public class ExportExcelAction2 extends UmlAction
{
    /**
     * Constructs a new instance.
     */
    public ExportExcelAction2()
    {
        super( Messages.getInstance().getString( "Excel..." ), IconLoader.load( "icons/VPUML/toolbar/ExportERDToExcel.png" ), true );
        // 'C' is also the mnemonic of the spreadsheet import action.
        setMnemonicKey( 'C' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // Same ERD flag as the active diagram export, but no active diagram is needed.
        return ApplicationSettings.erdEnabled && AppState.getInstance().isProjectOpen();
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected void perform( ActionEvent event )
    {
        // The whole export runs in the service's exportExcel; this action only triggers it.
        ServiceLocator
            .getInstance()
            .getService()
            .getModelActions()
            .exportExcel();
    }
}
