package icons;

/**
 * Icon of the "open project" command (ribbon and popup menus).
 */
public class OpenProjectIcon extends CommandIcon {

	public OpenProjectIcon() {
		super("OP", 0x4F81BD);
	}
}
