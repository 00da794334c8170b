/*
 * A Runnable that only asks for window focus for the list; callers choose when it runs.
 */
package icons;

import javax.swing.JList;

/** Run once the font size popup shows: puts the keyboard focus in its list. */
class FontSizeFocusTask implements Runnable {
	private final JList list;

	FontSizeFocusTask(TextToolBar toolBar, JList list) {
		this.list = list;
	}

	public void run() {
		list.requestFocusInWindow();
	}
}
