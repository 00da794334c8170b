/*
 * Icons loaded once, when the class is first used, and shared by every place that shows them; the
 * class cannot be instantiated.
 */
package icons;

import javax.swing.ImageIcon;

/**
 * Icons the application uses where an item has no picture of its own.
 */
public final class AppIcons {
	/** Shown in place of a diagram image that isn't ready yet. */
	public static final ImageIcon PLACEHOLDER = IconLoader.load("icons/placeholder.png");

	/** Shown for a model element type without an icon of its own. */
	public static final ImageIcon DEFAULT_ELEMENT_ICON = IconLoader.load("icons/element.png");

	private AppIcons() {
	}
}
