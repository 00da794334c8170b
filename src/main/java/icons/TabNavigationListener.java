/*
 * Keyboard handler shared by a card's three text areas, replacing default focus traversal. Tab and
 * Enter move forward through role, objective and value, and Shift+Tab moves backward. Leaving
 * either end of a card moves to the neighbouring card in the parent StatementPanel, wrapping
 * around the list. Both keys are consumed.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TabNavigationListener extends KeyAdapter {
	final StoryCard parent;
	
	TabNavigationListener(StoryCard card) {
		super();
		parent = card;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int keyCode = e.getKeyCode();
		if (keyCode == KeyEvent.VK_TAB) {
			// Consuming keeps the text area from inserting a tab character.
			e.consume();
			if (e.isShiftDown()) focusPrevious(e);
			else focusNext(e);
		}
		else if (keyCode == KeyEvent.VK_ENTER) {
			// Enter never inserts a line break in these fields; it acts as a forward Tab.
			e.consume();
			focusNext(e);
		}
	}
	private void focusPrevious(KeyEvent e) {
		final Component component = e.getComponent();
		// Any other source, including roleArea, falls through to the previous-card branch.
		if (component == parent.objectiveArea) parent.roleArea.requestFocus();
		else if (component == parent.valueArea) parent.objectiveArea.requestFocus();
		else {
			// Switch to the previous story list item
			Container container = parent.getParent();
			// Outside a StatementPanel, moving backward from the role area does nothing.
			if (container instanceof StatementPanel) {
				StatementPanel slist = (StatementPanel) container;
				int panelIndex = slist.indexOf(parent);
				if (panelIndex >= 0) {
					int count = slist.itemCount();
					// A single card wraps onto itself: focus goes to its own value area.
					if (count == 1) parent.valueArea.requestFocus();
					else {
						// Wraps from the first card to the last; with 3 cards, index 0 becomes 2.
						if (panelIndex == 0)
							panelIndex = count-1;
						else
							panelIndex--;
						StoryCard prev = slist.getStatement(panelIndex);
						if (prev != null) {
							prev.getValueArea().requestFocus();
						}
					}
				}
			}
		}
	}

	private void focusNext(KeyEvent e) {
		final Component component = e.getComponent();
		if (component == parent.roleArea) parent.objectiveArea.requestFocus();
		else if (component == parent.objectiveArea) parent.valueArea.requestFocus();
		else {
			// Switch to the next story list item
			Container container = parent.getParent();
			if (container instanceof StatementPanel) {
				StatementPanel slist = (StatementPanel) container;

				int panelIndex = slist.indexOf(parent);
				if (panelIndex >= 0) {
					final int count = slist.itemCount();
					// With one card, moving forward from the value area wraps to the same card's
					// role area.
					if (count == 1) parent.roleArea.requestFocus();
					else {
						// For example, with 3 cards, index 2 wraps to 0.
						if (panelIndex == count - 1) panelIndex = 0;
						else panelIndex++;
						StoryCard next = slist.getStatement(panelIndex);
						if (next != null) {
							next.getRoleArea().requestFocus();
						}
					}
				}
			}
		}
	}
}
