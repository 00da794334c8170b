/*
 * Menu item that wraps a new DiagramNavigatorAction for each instance.
 */
package icons;

public class CodeGenItem extends WrappedAction {
    public CodeGenItem() {
        super(new DiagramNavigatorAction());
    }
}
