/*
 * Passes the toolbar's font size list show and dispose property names to the shared popup listener
 * base.
 */
package icons;

/** Announces the font size list opening and closing as property changes of the toolbar. */
class FontSizePopupListener extends FontPopupListener {

	FontSizePopupListener(TextToolBar owner) {
		super(owner, TextToolBar.SHOW_FONT_SIZE_LIST, TextToolBar.DISPOSE_FONT_SIZE_LIST);
	}
}
