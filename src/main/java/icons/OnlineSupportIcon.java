package icons;

/**
 * Icon of the "online support" command (ribbon and popup menus).
 */
public class OnlineSupportIcon extends CommandIcon {

	public OnlineSupportIcon() {
		super("OS", 0x1F497D);
	}
}
