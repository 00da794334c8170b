/*
 * Builds the command icon by passing CommandIcon the text "VD" and one fixed number.
 */
package icons;

/**
 * Icon of the "visual diff" command (ribbon and popup menus).
 */
public class VisualDiffIcon extends CommandIcon {

	public VisualDiffIcon() {
		super("VD", 0x8064A2);
	}
}
