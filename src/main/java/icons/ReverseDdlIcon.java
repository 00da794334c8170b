package icons;

/**
 * Icon of the command for reversing DDL (ribbon and popup menus).
 */
public class ReverseDdlIcon extends CommandIcon {

	public ReverseDdlIcon() {
		super("DDL", 0x7F7F7F);
	}
}
