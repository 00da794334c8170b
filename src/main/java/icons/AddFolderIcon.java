/*
 * Command icon made from a short text mark and a colour value.
 */
package icons;

/**
 * Icon of the command that adds a folder reference.
 */
public class AddFolderIcon extends CommandIcon {

	public AddFolderIcon() {
		super("Fd+", 0x9BBB59);
	}
}
