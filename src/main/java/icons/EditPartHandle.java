package icons;

/**
 * A handle on an edit part of a diagram editor: the item drawn on the canvas that the part
 * edits, which part listeners and the editor's selection work on.
 */
public interface EditPartHandle {
	/** The canvas item the part edits. */
	ColumnType getPart();
}
