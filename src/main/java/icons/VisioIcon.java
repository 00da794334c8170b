/*
 * Builds the command icon by passing CommandIcon the text "Vi" and one fixed number.
 */
package icons;

/**
 * Icon of the "visio" command (ribbon and popup menus).
 */
public class VisioIcon extends CommandIcon {

	public VisioIcon() {
		super("Vi", 0xC0504D);
	}
}
