package icons;

/**
 * Icon of the command for reversing the database (ribbon and popup menus).
 */
public class ReverseDatabaseIcon extends CommandIcon {

	public ReverseDatabaseIcon() {
		super("RDB", 0x7F7F7F);
	}
}
