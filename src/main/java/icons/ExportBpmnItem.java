/*
 * Hands a new ExportBpmnAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ExportBpmnItem extends WrappedAction {

    public ExportBpmnItem() {
        super(new ExportBpmnAction());
    }
}
