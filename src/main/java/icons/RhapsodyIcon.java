package icons;

/**
 * Icon of the "rhapsody" command (ribbon and popup menus).
 */
public class RhapsodyIcon extends CommandIcon {

	public RhapsodyIcon() {
		super("Rh", 0x9BBB59);
	}
}
