/*
 * Gives the shared command icon its label "RP" and a fixed colour.
 */
package icons;

/**
 * Icon of the "rose project" command (ribbon and popup menus).
 */
public class RoseProjectIcon extends CommandIcon {

	public RoseProjectIcon() {
		super("RP", 0x7F7F7F);
	}
}
