package icons;

/**
 * Icon of the "paste model" command (ribbon and popup menus).
 */
public class PasteModelIcon extends CommandIcon {

	public PasteModelIcon() {
		super("PM", 0x4BACC6);
	}
}
