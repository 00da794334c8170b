package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** Announces the highlight colour palette opening and closing as property changes of the toolbar. */
class HighlightPopupListener implements PopupMenuListener {
	private final TextToolBar owner;

	HighlightPopupListener(TextToolBar owner) {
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
