package icons;

/**
 * Icon of the command for opening the use case details (ribbon, popup menus and diagram action bars).
 */
public class OpenUseCaseDetailsIcon extends CommandIcon {

	public OpenUseCaseDetailsIcon() {
		super("UC", 0x4F81BD);
	}
}
