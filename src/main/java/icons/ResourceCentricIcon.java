/*
 * Hands CommandIcon a short label and a color value for this command's icon.
 */
package icons;

/**
 * Icon of the "resource centric" command (ribbon and popup menus).
 */
public class ResourceCentricIcon extends CommandIcon {

	public ResourceCentricIcon() {
		super("RC", 0x4F81BD);
	}
}
