/*
 * Builds the command icon by passing CommandIcon the text "VH" and one fixed number.
 */
package icons;

/**
 * Icon of the command for the visual history (ribbon and popup menus).
 */
public class VisualHistoryIcon extends CommandIcon {

	public VisualHistoryIcon() {
		super("VH", 0x9BBB59);
	}
}
