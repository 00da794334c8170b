/*
 * Menu item that wraps a new ShapeEditorAction for each instance.
 */
package icons;

public class ShapeEditorItem extends WrappedAction {
    public ShapeEditorItem() {
        super(new ShapeEditorAction());
    }
}
