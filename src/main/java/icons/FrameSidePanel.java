/*
 * Panel that reports the width of its preferred size, so a split pane divider can be placed from
 * it.
 */
package icons;

import javax.swing.JPanel;

/**
 * The panel on the left of an editor frame's split pane, beside the diagram. When the diagram
 * gives way to the state overview, the divider is moved to the width this panel asks for.
 */
public class FrameSidePanel extends JPanel {
	/** The width the panel needs to show its content. */
	public int getPreferredWidth() {
		// Follows the layout's preferred size, so the value changes as content changes.
		return getPreferredSize().width;
	}
}
