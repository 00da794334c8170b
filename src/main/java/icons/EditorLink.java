/*
 * Holds the two editors and decides in moveFocus whether a focus move from an edge row crosses
 * over between them.
 */
package icons;

/**
 * Ties two flow editors shown one above the other, in both directions: the arrow keys move the
 * focus from the last row of the upper editor down to the first row of the lower one, and from
 * the first row of the lower editor up to the last row of the upper one.
 */
class EditorLink {
	final EditablePanel upper;
	final EditablePanel lower;

	EditorLink(EditablePanel upper, EditablePanel lower) {
		this.upper = upper;
		this.lower = lower;
	}

	/**
	 * Moves the focus from the row (of the editor from) into the other editor, when the row is the
	 * edge row in that direction; false when the focus stays.
	 */
	boolean moveFocus(EditablePanel from, ControlPanel row, boolean down) {
		// Down can leave only the upper editor and up only the lower one; from any other editor
		// nothing moves. E.g. with upper rows a, b, c, moving down from c focuses the lower
		// editor's first row, while from b it returns false, as it also does when the lower editor
		// has no rows.
		EditablePanel to = down ? (from == upper ? lower : null) : (from == lower ? upper : null);
		if (to == null) {
			return false;
		}
		ControlPanel[] rows = from.getRowContainer().getRows();
		ControlPanel[] targets = to.getRowContainer().getRows();
		if (rows.length == 0 || rows[down ? rows.length - 1 : 0] != row || targets.length == 0) {
			return false;
		}
		ControlPanel target = targets[down ? 0 : targets.length - 1];
		to.focusRow(target, target.textArea, true);
		return true;
	}
}
