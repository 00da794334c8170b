/*
 * Hands a new ImportSystemArchitectAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ImportSystemArchitectItem extends WrappedAction {
    public ImportSystemArchitectItem() {
        super(new ImportSystemArchitectAction());
    }
}
