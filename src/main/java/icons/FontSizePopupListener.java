package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** Announces the font size list opening and closing as property changes of the toolbar. */
class FontSizePopupListener implements PopupMenuListener {
	private final TextToolBar owner;

	FontSizePopupListener(TextToolBar owner) {
		this.owner = owner;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		owner.firePropertyChange(TextToolBar.SHOW_FONT_SIZE_LIST, false, true);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		owner.firePropertyChange(TextToolBar.DISPOSE_FONT_SIZE_LIST, false, true);
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
		owner.firePropertyChange(TextToolBar.DISPOSE_FONT_SIZE_LIST, false, true);
	}
}
