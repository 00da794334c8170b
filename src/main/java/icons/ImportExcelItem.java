/*
 * Hands a new ImportExcelAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportExcelItem extends WrappedAction {

    public ImportExcelItem() {
        super(new ImportExcelAction());
    }
}
