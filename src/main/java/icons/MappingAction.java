/*
 * Menu item that wraps a new MappingCommand for each instance.
 */
package icons;

public class MappingAction extends WrappedAction {
    public MappingAction() {
        super(new MappingCommand());
    }
}
