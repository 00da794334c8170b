/*
 * Holds an editor tool bar in a transparent border-layout panel and keeps its overflow flag;
 * changing the flag lays out and repaints the panel, so the change shows at once.
 */
package icons;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * The panel that holds an editor's tool bar. With overflow enabled, the tool bar puts the tools
 * that don't fit the panel's width into an overflow menu (see OverflowToolBar).
 */
class ToolbarPanel extends JPanel {

	private boolean overflowEnabled;

	ToolbarPanel() {
		super(new BorderLayout());
		setOpaque(false);
	}

	public boolean isOverflowEnabled() {
		return overflowEnabled;
	}

	public void setOverflowEnabled(boolean overflowEnabled) {
		this.overflowEnabled = overflowEnabled;
		revalidate();
		repaint();
	}
}
