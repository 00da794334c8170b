/*
 * Tool bar action that, when fired from a component, searches outward through that component's
 * ancestors for the first ItemTextArea whose item is null. Within each ancestor the search is
 * depth-first. The area found gets the focus, the caret goes to its end, and it is scrolled into
 * view.
 */
package icons;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

/**
 * "New Item" of a confirmation list's tool bar: moves the focus to the list's new-item row, the
 * text area without an item, where typing makes the new item.
 */
class NewItemAction extends ToolAction {

	NewItemAction() {
		super(null, IconFactory.createToolbarIcon(new AddIcon()), Messages.getInstance().get("New Item"));
		setEnabled(true);
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// Events whose source is not a component are ignored, since there is no hierarchy to
		// search.
		if (!(event.getSource() instanceof Component)) {
			return;
		}
		// The tool bar and the list share an ancestor, the list's wrapper panel.
		for (Container c = ((Component) event.getSource()).getParent(); c != null; c = c.getParent()) {
			ItemTextArea row = findNewItemRow(c);
			if (row != null) {
				row.requestFocusInWindow();
				// The caret goes to the document length, so typing appends to any text already in
				// the area.
				row.setCaretPosition(row.getDocument().getLength());
				row.scrollRectToVisible(new java.awt.Rectangle(row.getSize()));
				// The search stops at the nearest ancestor that holds a match; if no ancestor
				// does, nothing happens.
				return;
			}
		}
	}

	private static ItemTextArea findNewItemRow(Container container) {
		for (Component child : container.getComponents()) {
			// The first match in component order wins, so when there are several item-less areas,
			// the earliest one is chosen.
			if (child instanceof ItemTextArea && ((ItemTextArea) child).item == null) {
				return (ItemTextArea) child;
			}
			if (child instanceof Container) {
				ItemTextArea row = findNewItemRow((Container) child);
				if (row != null) {
					return row;
				}
			}
		}
		return null;
	}
}
