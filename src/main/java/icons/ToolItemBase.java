/*
 * Base for tool items; it hands the given ConditionalAction2 directly to WrappedAction.
 */
package icons;

public class ToolItemBase extends WrappedAction {
    public ToolItemBase( ConditionalAction2 action ) {
        super(action);
    }
}
