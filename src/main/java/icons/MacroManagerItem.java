/*
 * Wraps an operation action labelled with the menu text.
 */
package icons;

/**
 * Menu item of the Tools menu: Macro Manager... (this build has no class for it, see OperationAction).
 */
public class MacroManagerItem extends WrappedAction {
	public MacroManagerItem() {
		super(new OperationAction("Macro Manager..."));
	}
}
