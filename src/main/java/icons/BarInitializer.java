/*
 * All the work happens in the constructor, once per frame. The menu bar is flagged as not hidable
 * first, and only then is the stored layout loaded into the frame's bar manager.
 */
package icons;

import com.jidesoft.action.DockableBar;

/**
 * Finishes the bars of the main window outside ribbon mode: the "Menu" bar may not be hidden,
 * since a layout without it is rejected (see MainFrame.loadLayout), and the bar layout saved
 * under the bar manager's profile key is put back.
 */
class BarInitializer {
	final MainFrame frame;

	BarInitializer(MainFrame frame) {
		this.frame = frame;
		DockableBar menu = frame.getDockableBarManager().getDockableBar("Menu");
		// A frame without a "Menu" bar skips the flag but still loads its layout.
		if (menu != null) {
			menu.setHidable(false);
		}
		frame.getDockableBarManager().loadLayoutData();
	}
}
