package icons;

/**
 * Icon of the overlay tray's "Open in New Window" button.
 */
public class OpenWindowIcon extends CommandIcon {

	public OpenWindowIcon() {
		super("Ow", 0x2E75B6);
	}
}
