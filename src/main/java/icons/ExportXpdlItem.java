/*
 * Hands a new ExportXpdlAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ExportXpdlItem extends WrappedAction {
    public ExportXpdlItem() {
        super(new ExportXpdlAction());
    }
}
