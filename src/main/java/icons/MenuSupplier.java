/*
 * Supplies the popup through a single method, so an implementation can build a new menu or reuse
 * one as it chooses.
 */
package icons;

import javax.swing.JPopupMenu;

/**
 * Gives the popup menu that a menu button shows.
 */
public interface MenuSupplier {
	JPopupMenu getPopupMenu();
}
