/*
 * Hands a new ExportUmlModelAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ExportUmlModelItem extends WrappedAction {
    public ExportUmlModelItem() {
        super(new ExportUmlModelAction());
    }
}
