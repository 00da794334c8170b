/*
 * Gives CommandIcon the fixed label and value for the branch command, and holds no state.
 */
package icons;

/**
 * Icon of the "branch" command (ribbon and popup menus).
 */
public class BranchIcon extends CommandIcon {

	public BranchIcon() {
		super("Br", 0x9BBB59);
	}
}
