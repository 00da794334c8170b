/*
 * Menu item that wraps a new DocumentationAction for each instance.
 */
package icons;

public class CodeCheckItem extends WrappedAction {
    public CodeCheckItem() {
        super(new DocumentationAction());
    }
}
