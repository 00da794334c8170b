package icons;

/**
 * Menu item that wraps a new StateMachineReverseAction for each instance.
 */
public class StateMachineReverseItem extends WrappedAction {

	public StateMachineReverseItem() {
		super(new StateMachineReverseAction());
	}
}
