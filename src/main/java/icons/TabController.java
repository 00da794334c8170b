/*
 * Thin wrapper over a tabbed pane; closing with nothing selected does nothing, because the
 * selected index is then -1.
 */
package icons;

import javax.swing.JTabbedPane;

/** Closes the tabs of a tabbed pane: the selected one, or all of them. */
class TabController {
	private final JTabbedPane tabs;

	TabController(JTabbedPane tabs) {
		this.tabs = tabs;
	}

	/** Closes the selected tab, if any. */
	void closeTab() {
		int index = tabs.getSelectedIndex();
		if (index >= 0) {
			tabs.removeTabAt(index);
		}
	}

	void closeAll() {
		tabs.removeAll();
	}
}
