/*
 * Undo-item renderer with one text label and an undone flag. onUndo and onRedo flip the flag.
 * describe returns the label, or a translated "Edit" when the label is null. copyFrom merges the
 * state of another renderer of the same class.
 */
package icons;

/**
 * Renders a composite undo item by a text label, "Edit" when none is set, and keeps whether the
 * item is currently undone.
 */
public class DefaultItemRenderer implements ItemRenderer {
	/**
	 * Null means no label of its own; describe then falls back to "Edit".
	 */
	private String text;
	/**
	 * Starts false; only onUndo and onRedo change it, apart from copyFrom.
	 */
	private boolean undone;

	public DefaultItemRenderer() {
	}

	public DefaultItemRenderer(String text) {
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public boolean isUndone() {
		return undone;
	}

	public void copyFrom(ItemRenderer other, boolean overwrite) {
		if (other instanceof DefaultItemRenderer) {
			DefaultItemRenderer source = (DefaultItemRenderer) other;
			// Without overwrite, an existing label is kept and only a null one takes the source's
			// text. The undone flag is always copied. Renderers of other classes are ignored.
			if (overwrite || text == null) {
				text = source.text;
			}
			undone = source.undone;
		}
	}

	public String describe(CompositeItem item) {
		// The fallback is looked up again on every call, so it follows the current message bundle.
		return text != null ? text : Messages.getInstance().get("Edit");
	}

	public void onUndo() {
		undone = true;
	}

	public void onRedo() {
		undone = false;
	}
}
