package icons;

/**
 * A command that is on or off (e.g. the format copier); its buttons show the state.
 */
public interface ToggleActionHandler extends ActionHandler2 {

	/** Whether the command is on. */
	boolean isSelected();
}
