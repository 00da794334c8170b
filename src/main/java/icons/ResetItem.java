/*
 * Wraps an OperationAction named "Reset" as a menu action.
 */
package icons;

/**
 * Menu item of the Tools menu: Reset (this build has no class for it, see OperationAction).
 */
public class ResetItem extends WrappedAction {
	public ResetItem() {
		super(new OperationAction("Reset"));
	}
}
