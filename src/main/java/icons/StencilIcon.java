/*
 * Icon that hands CommandIcon a fixed label and value.
 */
package icons;

/**
 * Icon of the "stencil" command (ribbon and popup menus).
 */
public class StencilIcon extends CommandIcon {

	public StencilIcon() {
		super("St", 0x7F7F7F);
	}
}
