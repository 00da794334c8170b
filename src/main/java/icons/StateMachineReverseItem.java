package icons;

/**
 * Menu item that wraps a new ReverseCodeAction (reverse state machine code) for each instance.
 */
public class StateMachineReverseItem extends WrappedAction {

	public StateMachineReverseItem() {
		super(new ReverseCodeAction());
	}
}
