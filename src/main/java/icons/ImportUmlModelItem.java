/*
 * Hands a new ImportUmlModelAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportUmlModelItem extends WrappedAction {
    public ImportUmlModelItem() {
        super(new ImportUmlModelAction());
    }
}
