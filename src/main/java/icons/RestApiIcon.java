/*
 * Hands CommandIcon a short label and a color value for this command's icon.
 */
package icons;

/**
 * Icon of the command for the REST API (ribbon, popup menus and diagram action bars).
 */
public class RestApiIcon extends CommandIcon {

	public RestApiIcon() {
		super("API", 0x4BACC6);
	}
}
