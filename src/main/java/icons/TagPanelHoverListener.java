/*
 * Drives the panel's hover state: entering the panel, its add label or a chip calls
 * setHovered(true), and exiting calls setHovered(false).
 */
package icons;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TagPanelHoverListener extends MouseAdapter {
	final TagPanel panel;

	TagPanelHoverListener(TagPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.setHovered(true);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.setHovered(false);
	}
}
