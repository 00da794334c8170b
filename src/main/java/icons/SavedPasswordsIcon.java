/*
 * Builds the command icon from the label "Pw" and a fixed int handed unchanged to CommandIcon.
 */
package icons;

/**
 * Icon of the command for the saved passwords (ribbon and popup menus).
 */
public class SavedPasswordsIcon extends CommandIcon {

	public SavedPasswordsIcon() {
		super("Pw", 0x1F497D);
	}
}
