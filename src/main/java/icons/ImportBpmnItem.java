/*
 * Hands a new ImportBpmnAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportBpmnItem extends WrappedAction {
    public ImportBpmnItem() {
        super(new ImportBpmnAction());
    }
}
