package icons;

import javax.swing.JTabbedPane;

/** A tabbed pane whose tabs stay in one row and scroll when they do not fit. */
public class TabPane extends JTabbedPane {

	public TabPane() {
		super(TOP, SCROLL_TAB_LAYOUT);
		setFocusable(false);
	}
}
