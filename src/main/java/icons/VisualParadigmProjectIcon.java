/*
 * Builds the command icon by passing CommandIcon the text "VPP" and one fixed number.
 */
package icons;

/**
 * Icon of the "visual paradigm project" command (ribbon and popup menus).
 */
public class VisualParadigmProjectIcon extends CommandIcon {

	public VisualParadigmProjectIcon() {
		super("VPP", 0xC0504D);
	}
}
