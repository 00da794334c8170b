/*
 * Handles presses, releases and exits on the board. A left press on a story card stores it in the
 * panel's dragged field and forwards onPress. StoryDragListener then forwards drags to that card,
 * and a left release forwards onRelease. Leaving the board clears the hover highlight.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class StoryPressListener extends MouseAdapter {
	
	StoryPressListener(StoryMapPanel panel) {
		super();
		this.panel = panel;
	}

	final StoryMapPanel panel;

	public void mouseExited(MouseEvent me) {
		// Exit events whose point still lies inside the board are ignored.
		if (!this.panel.board.contains(me.getPoint())) {
			if (this.panel.hovered != null) {
				this.panel.hovered.setHighlighted(false);
				this.panel.hovered = null;
			}
		}
	}
	
	public void mousePressed(MouseEvent me) {
		if (SwingUtilities.isLeftMouseButton(me)) {
			Component c = this.panel.board.getComponentAt(me.getPoint());
			if (c instanceof  StoryCard) {
				this.panel.dragged = (StoryCard) c;
				this.panel.dragged.onPress(me);
			}
		}
	}
	
	public void mouseReleased(MouseEvent me) {
		if (SwingUtilities.isLeftMouseButton(me) && (this.panel.dragged != null)) {
			this.panel.dragged.onRelease(me);
			// Clearing the field ends the drag, so later moves are not forwarded.
			this.panel.dragged = null;
		}
	}

}
