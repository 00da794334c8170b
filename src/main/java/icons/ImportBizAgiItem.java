/*
 * Hands a new ImportBizAgiAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportBizAgiItem extends WrappedAction {

    public ImportBizAgiItem() {
        super(new ImportBizAgiAction());
    }
}
