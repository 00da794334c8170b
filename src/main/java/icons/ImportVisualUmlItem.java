/*
 * Hands a new ImportVisualUmlAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportVisualUmlItem extends WrappedAction {
    public ImportVisualUmlItem() {
        super(new ImportVisualUmlAction());
    }
}
