/*
 * Passes a label and a constant to CommandIcon; all drawing is inherited.
 */
package icons;

/**
 * Icon of the "use case note list" command (ribbon and popup menus).
 */
public class UseCaseNoteListIcon extends CommandIcon {

	public UseCaseNoteListIcon() {
		super("NL", 0x9BBB59);
	}
}
