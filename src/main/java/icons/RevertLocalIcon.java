package icons;

/**
 * Icon of the "revert local" command (ribbon and popup menus).
 */
public class RevertLocalIcon extends CommandIcon {

	public RevertLocalIcon() {
		super("RL", 0x4BACC6);
	}
}
