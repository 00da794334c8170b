/*
 * Hands a new ExportActiveDiagramToExcelAction instance to the WrappedAction superclass
 * constructor.
 */
package icons;

public class ExportActiveDiagramToExcelItem extends WrappedAction {

    public ExportActiveDiagramToExcelItem() {
        super(new ExportActiveDiagramToExcelAction());
    }
}
