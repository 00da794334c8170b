package icons;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Forwards mouse moved and dragged events to the tag panel.
 */
class MouseMotionRelay implements MouseMotionListener {
	/**
	 * Panel that receives every forwarded moved and dragged event.
	 */
	final TagPanel tagPanel;

	MouseMotionRelay(TagPanel tagPanel) {
		this.tagPanel = tagPanel;
	}

	/**
	 * Moves and drags take the same path, so the panel sees all pointer motion.
	 */
	public void mouseMoved(MouseEvent e) {
		tagPanel.forwardMouseEvent(e);
	}

	public void mouseDragged(MouseEvent e) {
		tagPanel.forwardMouseEvent(e);
	}
}
