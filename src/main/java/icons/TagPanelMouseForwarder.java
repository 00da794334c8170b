/*
 * Passes each press, release, click, enter and exit event from the panel or a chip to
 * TagPanel.forwardMouseEvent, which re-dispatches unconsumed events to the parent so components
 * higher up see mouse activity over the tags.
 */
package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

class TagPanelMouseForwarder implements MouseListener {
	final TagPanel panel;

	TagPanelMouseForwarder(TagPanel panel2) {
		panel = panel2;
	}

	public void mouseReleased(MouseEvent e) {
		panel.forwardMouseEvent(e);
	}

	public void mousePressed(MouseEvent e) {
		panel.forwardMouseEvent(e);
	}

	public void mouseExited(MouseEvent e) {
		panel.forwardMouseEvent(e);
	}

	public void mouseEntered(MouseEvent e) {
		panel.forwardMouseEvent(e);
	}

	public void mouseClicked(MouseEvent e) {
		panel.forwardMouseEvent(e);
	}
}
