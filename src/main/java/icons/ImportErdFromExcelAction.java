/*
 * Imports ERD content from a spreadsheet through the model actions service, available only when
 * the ERD setting is on and a project is open.
 */
package icons;

import java.awt.event.ActionEvent;

/**
 * Imports from an Excel file.
 */
public class ImportErdFromExcelAction extends UmlAction
{
    public ImportErdFromExcelAction()
    {
        super( Messages.getInstance().getString( "Excel..." ), IconLoader.load( "icons/VPUML/toolbar/ImportERDFromExcel.png" ), true );
        setMnemonicKey( 'C' );
    }

    /*
     * See superclass' documentation.
     */
    @Override
    protected boolean isAvailable()
    {
        // This uses the same ERD flag that gates the export of the active diagram to a
        // spreadsheet.
        return ApplicationSettings.erdEnabled && AppState.getInstance().isProjectOpen();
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
            .importExcel();
    }
}
