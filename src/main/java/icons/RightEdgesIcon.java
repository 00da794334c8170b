/*
 * Gives the shared command icon its label "RE" and a fixed colour.
 */
package icons;

/**
 * Icon of the "right edges" command (ribbon and popup menus).
 */
public class RightEdgesIcon extends CommandIcon {

	public RightEdgesIcon() {
		super("RE", 0xF79646);
	}
}
