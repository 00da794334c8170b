/*
 * Adds no behaviour; it passes "FS" and a fixed value to CommandIcon.
 */
package icons;

/**
 * Icon of the "full screen" command (ribbon and popup menus).
 */
public class FullScreenAction extends CommandIcon {

	public FullScreenAction() {
		super("FS", 0xC0504D);
	}
}
