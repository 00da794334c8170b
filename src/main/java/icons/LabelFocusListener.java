/*
 * Focus listener that ties a LabelView to the panel that paints it.
 */
package icons;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Keeps the menu item panel of a label view painted in step with the label's focus: gaining or
 * losing the focus repaints the panel, and a focused label is scrolled into view.
 */
class LabelFocusListener extends FocusAdapter {
	final LabelView view;
	final AndroidMenuItemPanel owner;

	LabelFocusListener(LabelView view, AndroidMenuItemPanel owner) {
		this.view = view;
		this.owner = owner;
	}

	@Override
	public void focusGained(FocusEvent e) {
		// The rectangle is in the view's own coordinates and covers the whole label, so all of it
		// is scrolled into sight.
		view.scrollRectToVisible(new java.awt.Rectangle(0, 0, view.getWidth(), view.getHeight()));
		// Repainted on both gaining and losing focus, so the panel's focus display follows the
		// label.
		owner.repaint();
	}

	@Override
	public void focusLost(FocusEvent e) {
		owner.repaint();
	}
}
