/*
 * Radio menu item that keeps a reference to the context menu that created it.
 */
package icons;

import javax.swing.JRadioButtonMenuItem;

/**
 * Custom radio item
 */
public class RadioMenuItem extends JRadioButtonMenuItem {

	final ContextMenu menu;

	public RadioMenuItem(final ContextMenu menu, final String title, final boolean selected) {
		super(title, selected);
		this.menu = menu;
	}

}
