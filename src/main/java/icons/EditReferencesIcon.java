/*
 * Supplies a command icon built from a fixed label and number.
 */
package icons;

/**
 * Icon of the command that edits an element's references.
 */
public class EditReferencesIcon extends CommandIcon {

	public EditReferencesIcon() {
		super("Ref", 0xF79646);
	}
}
