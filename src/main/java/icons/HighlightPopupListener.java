/*
 * Adds no behaviour to FontColorPopupListener; it only passes the toolbar on.
 */
package icons;

/**
 * Announces the highlight colour palette opening and closing as property changes of the toolbar,
 * the same way as the font colour palette does.
 */
class HighlightPopupListener extends FontColorPopupListener {

	HighlightPopupListener(TextToolBar owner) {
		super(owner);
	}
}
