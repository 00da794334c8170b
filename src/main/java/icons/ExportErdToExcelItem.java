/*
 * Hands a new ExportErdToExcelAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ExportErdToExcelItem extends WrappedAction {

    public ExportErdToExcelItem() {
        super(new ExportErdToExcelAction());
    }
}
