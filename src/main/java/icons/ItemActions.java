/*
 * Moves the editor to an item by finding the ControlPanel row whose model is that item, expanding
 * it when needed, then scrolling to it and focusing it.
 */
package icons;

import java.awt.Rectangle;

/**
 * Opens an item of a row editor: the row showing the item gets the focus and is scrolled into
 * view (when the item is collapsed inside its row, the row is expanded first).
 */
final class ItemActions {

	private ItemActions() {
	}

	/** Opens the item the slot stands for. */
	static void openSlot(ItemSlot slot, ControlPanel panel, EditablePanel owner) {
		slot.release();
		// When the slot holds no item of its own, the panel supplies one through
		// lookupItemOrDefault.
		openItem(slot.getItem() != null ? slot.getItem() : panel.lookupItemOrDefault(slot), panel, owner);
	}

	/** Focuses the row of the item in the editor; false when no row shows it. */
	static boolean openItem(ControlItem item, ControlPanel panel, EditablePanel owner) {
		if (item == null || owner == null) {
			return false;
		}
		ControlPanel[] rows = owner.getControlGroup().getControlPanels();
		for (ControlPanel row : rows) {
			// Rows are matched by identity, not equals, so only the exact model object counts.
			if (row.model == item) {
				if (!item.isExpanded()) {
					row.applyState(true);
				}
				// The rectangle is in the text area's own coordinates from (0, 0), so the whole
				// text area is asked to become visible.
				row.textArea.scrollRectToVisible(new Rectangle(row.textArea.getSize()));
				row.textArea.requestFocusInWindow();
				return true;
			}
		}
		return false;
	}
}
