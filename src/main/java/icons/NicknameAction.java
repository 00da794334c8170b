/*
 * Makes the nickname command icon through CommandIcon with the text Ni.
 */
package icons;

/**
 * Icon of the "nickname" command (ribbon and popup menus).
 */
public class NicknameAction extends CommandIcon {

	public NicknameAction() {
		super("Ni", 0x7F7F7F);
	}
}
