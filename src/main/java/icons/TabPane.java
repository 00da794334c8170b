/*
 * Tabbed pane fixed to top placement and the scrolling tab layout, not focusable, with a helper
 * that makes a tree of content panels transparent.
 */
package icons;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/** A tabbed pane whose tabs stay in one row and scroll when they do not fit. */
public class TabPane extends JTabbedPane {

	public TabPane() {
		super(TOP, SCROLL_TAB_LAYOUT);
		setFocusable(false);
	}

	/**
	 * Prepares content shown in a tab: the content and the scroll panes in it let the tab's
	 * background show through.
	 */
	public void prepareTabContent(JComponent content) {
		content.setOpaque(false);
		for (java.awt.Component child : content.getComponents()) {
			// Recursion follows only JPanel children; scroll panes and their viewports are made
			// transparent, but the views inside them are left as they are.
			if (child instanceof JScrollPane) {
				((JScrollPane) child).setOpaque(false);
				((JScrollPane) child).getViewport().setOpaque(false);
			} else if (child instanceof JPanel) {
				prepareTabContent((JComponent) child);
			}
		}
	}
}
