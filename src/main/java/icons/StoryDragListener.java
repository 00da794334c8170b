/*
 * Tracks the pointer over the board. Plain moves move the highlight to whichever story card lies
 * under the pointer. Left-button drags are forwarded to the card that StoryPressListener stored in
 * the panel's dragged field.
 */
package icons;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.SwingUtilities;

class StoryDragListener extends MouseMotionAdapter {

	StoryDragListener(StoryMapPanel panel) {
		super();
		this.panel = panel;
	}

	final StoryMapPanel panel;

	public void mouseMoved(MouseEvent me) {
		StoryCard old = this.panel.hovered;
		Component c = this.panel.board.getComponentAt(me.getPoint());
		// Over a gap or over a component that is not a card, the previous hover is kept, so the
		// highlight only changes when another card is entered.
		if (c instanceof  StoryCard) {
			this.panel.hovered = (StoryCard) c;
		}
		// The highlight is touched only when the hovered card actually changed.
		if (this.panel.hovered != old) {
			if (old != null) {
				old.setHighlighted(false);
			}
			if (this.panel.hovered != null) {
				this.panel.hovered.setHighlighted(true);
			}
		}
	}

	public void mouseDragged(MouseEvent me) {
		if (SwingUtilities.isLeftMouseButton(me) && (this.panel.dragged != null)) {
			this.panel.dragged.onDrag(me);
		}
	}

}
