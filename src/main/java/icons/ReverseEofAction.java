package icons;

/**
 * Icon of the command for reversing an EOF model (ribbon and popup menus).
 */
public class ReverseEofAction extends CommandIcon {

	public ReverseEofAction() {
		super("EOF", 0x7F7F7F);
	}
}
