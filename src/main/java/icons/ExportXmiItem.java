/*
 * Hands a new ExportXmiAction instance to the WrappedAction superclass constructor.
 */
package icons;

public class ExportXmiItem extends WrappedAction {
    public ExportXmiItem() {
        super(new ExportXmiAction());
    }
}
