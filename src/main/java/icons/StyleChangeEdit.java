/*
 * An UndoEdit over one StyleInfo that holds the copy of its values made at construction.
 */
package icons;

/**
 * Undo of changing a style. Record it before the change; each run swaps the kept style values
 * with the current ones.
 */
public class StyleChangeEdit extends UndoEdit {
	private StyleInfo style;
	private Object values;

	public StyleChangeEdit(StyleInfo style) {
		this.style = style;
		this.values = style.copyStyle();
	}

	@Override
	public void undo() {
		// After release the edit holds no style, so a later undo does nothing.
		if (style == null) {
			return;
		}
		// The current values are taken before applying, so the swap is symmetric: a second run
		// puts back what the first replaced.
		Object current = style.copyStyle();
		style.applyStyle(values);
		values = current;
	}

	@Override
	public void release() {
		style = null;
		super.release();
	}
}
