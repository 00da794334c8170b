/*
 * Builds the command icon from the text "Ar" and one fixed colour value.
 */
package icons;

/**
 * Icon of the "archi" command (ribbon and popup menus).
 */
public class ArchiIcon extends CommandIcon {

	public ArchiIcon() {
		super("Ar", 0x1F497D);
	}
}
