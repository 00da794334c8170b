package icons;

/**
 * Icon of the "paste" command (ribbon and popup menus).
 */
public class PasteIcon extends CommandIcon {

	public PasteIcon() {
		super("Pa", 0x9BBB59);
	}
}
