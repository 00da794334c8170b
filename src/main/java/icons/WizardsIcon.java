/*
 * Gives CommandIcon the text "Wz" and a fixed colour for the wizards command.
 */
package icons;

/**
 * Icon of the "wizards" command (ribbon and popup menus).
 */
public class WizardsIcon extends CommandIcon {

	public WizardsIcon() {
		super("Wz", 0x8064A2);
	}
}
