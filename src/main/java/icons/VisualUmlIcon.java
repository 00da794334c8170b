/*
 * Builds the command icon by passing CommandIcon the text "VU" and one fixed number.
 */
package icons;

/**
 * Icon of the "visual uml" command (ribbon and popup menus).
 */
public class VisualUmlIcon extends CommandIcon {

	public VisualUmlIcon() {
		super("VU", 0x2E75B6);
	}
}
