/*
 * Hands CommandIcon a fixed short label and a fixed color value for this command.
 */
package icons;

/**
 * Icon of the command for committing to the teamwork server (ribbon and popup menus).
 */
public class CommitIcon extends CommandIcon {

	public CommitIcon() {
		super("Cm", 0x9BBB59);
	}
}
