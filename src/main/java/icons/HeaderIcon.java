/*
 * A package-private CommandIcon fixed to the constructor arguments shown, with no behaviour of its
 * own.
 */
package icons;

/**
 * Icon of the storyboard shown in the header of its state editor.
 */
class HeaderIcon extends CommandIcon {

	HeaderIcon() {
		super("SB", 0x4BACC6);
	}
}
