package icons;

/**
 * Icon of the "utilities" command (ribbon and popup menus).
 */
public class UtilitiesAction extends CommandIcon {

	public UtilitiesAction() {
		super("Ut", 0xF79646);
	}
}
