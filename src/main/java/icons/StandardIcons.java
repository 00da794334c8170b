/*
 * Holds icons that several shape menus share, each loaded once when the class is initialised.
 */
package icons;

import javax.swing.Icon;

/**
 * Icons shared by the menus of the diagram shapes.
 */
public final class StandardIcons {
	private StandardIcons() {
	}

	/** "Change Image..." of image shapes. */
	public static final Icon CHANGE_IMAGE = IconLoader.getIcon("icons/toolbar/ChangeImage.png");
}
