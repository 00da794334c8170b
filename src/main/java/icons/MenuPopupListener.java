/*
 * Returns keyboard focus to the editor's active text component both when the popup closes normally
 * and when it is cancelled; opening the popup does nothing.
 */
package icons;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/** Gives the focus back to the editor's text when a menu of the toolbar closes. */
class MenuPopupListener implements PopupMenuListener {
	private final TextToolBar toolBar;

	MenuPopupListener(TextToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		// The editor's active text component is read when the event arrives, not when the listener
		// is made.
		toolBar.editor.getActiveTextComponent().requestFocusInWindow();
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
		toolBar.editor.getActiveTextComponent().requestFocusInWindow();
	}
}
