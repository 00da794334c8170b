/*
 * Creates the icon of the layers command from a fixed short text and a fixed number.
 */
package icons;

/**
 * Icon of the "layers" command (ribbon and popup menus).
 */
public class LayersAction extends CommandIcon {

	public LayersAction() {
		super("La", 0xC0504D);
	}
}
