/*
 * Repaints the scroll pane whenever the item panel is resized, so the viewport's ruled lines
 * follow the new row heights; the other component events are ignored.
 */
package icons;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class ResizeListener implements ComponentListener {
	private final ConfirmationListPanel owner;
	
	public ResizeListener(ConfirmationListPanel owner) {
		super();
		this.owner = owner;
	}
	public void componentShown(ComponentEvent e) {
	}
	public void componentResized(ComponentEvent e) {
		owner.scrollPane.repaint();
	}
	public void componentMoved(ComponentEvent e) {
	}
	public void componentHidden(ComponentEvent e) {
	}
}
