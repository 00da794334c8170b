/*
 * Passes the toolbar's colour list show and dispose property names to the shared popup listener
 * base.
 */
package icons;

/** Announces the font colour palette opening and closing as property changes of the toolbar. */
class FontColorPopupListener extends FontPopupListener {

	FontColorPopupListener(TextToolBar owner) {
		super(owner, TextToolBar.SHOW_COLOR_LIST, TextToolBar.DISPOSE_COLOR_LIST);
	}
}
