/*
 * Turns a Delete or Backspace press on a selector entry into the same remove action its button
 * fires, but only while that button is enabled, then moves keyboard focus to a neighbouring entry.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Delete or Backspace on an entry of an element selector removes it, like its Remove button (when
 * that is enabled); the focus then moves to the entry before it, else the one after it, else the
 * selector's first component.
 */
class RemoveKeyListener extends KeyAdapter {

	private final ElementSelectorPanel panel;

	private final SelectorRemoveListener remover;

	RemoveKeyListener(ElementSelectorPanel panel, SelectorRemoveListener remover) {
		this.panel = panel;
		this.remover = remover;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		int code = e.getKeyCode();
		if ((code != KeyEvent.VK_DELETE && code != KeyEvent.VK_BACK_SPACE) || !(e.getSource() instanceof ActorEntry)) {
			return;
		}
		ActorEntry entry = (ActorEntry) e.getSource();
		if (!entry.getRemoveButton().isEnabled()) {
			return;
		}
		ActorEntry next = panel.getPreviousItem(entry);
		if (next == null) {
			next = panel.getNextItem(entry);
		}
		// The neighbour is kept by its source id rather than as a component and is matched against
		// the panel's items again after the removal; with no neighbour, or no match, focus goes to
		// the panel's first component.
		String id = next == null ? null : next.getSource().getId();
		remover.actionPerformed(new ActionEvent(entry, ActionEvent.ACTION_PERFORMED, "remove"));
		e.consume();
		Component focus = panel.getFirstComponent();
		if (id != null) {
			for (ActorEntry item : panel.getItemsInOrder()) {
				if (id.equals(item.getSource().getId())) {
					focus = item;
				}
			}
		}
		focus.requestFocusInWindow();
	}
}
