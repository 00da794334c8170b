package icons;

import javax.swing.ImageIcon;

/**
 * ButtonIcons is a container for three icons used during painting
 * of a tri-part button.
 *
 */
class ButtonIcons {
	/**
	 * Left cap, repeated middle slice and right cap; TriPartButton reads these fields directly.
	 */
	ImageIcon leftIcon;
	ImageIcon middleIcon;
	ImageIcon rightIcon;

	public ButtonIcons(ImageIcon leftIcon, ImageIcon middleIcon, ImageIcon rightIcon) {
		this.leftIcon = leftIcon;
		this.middleIcon = middleIcon;
		this.rightIcon = rightIcon;
	}
}
