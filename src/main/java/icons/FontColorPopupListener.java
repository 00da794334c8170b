package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** Announces the font colour palette opening and closing as property changes of the toolbar. */
class FontColorPopupListener implements PopupMenuListener {
	private final TextToolBar owner;

	FontColorPopupListener(TextToolBar owner) {
		this.owner = owner;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		owner.firePropertyChange(TextToolBar.SHOW_COLOR_LIST, false, true);
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		owner.firePropertyChange(TextToolBar.DISPOSE_COLOR_LIST, false, true);
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
		owner.firePropertyChange(TextToolBar.DISPOSE_COLOR_LIST, false, true);
	}
}
