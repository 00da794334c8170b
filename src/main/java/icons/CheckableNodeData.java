/*
 * Pairs a fixed item with a changeable checked flag for a tree node, and supplies the node's text
 * through getText() and toString().
 */
package icons;

/**
 * The user object of a node in a checkable tree: the item the node stands for (a diagram element
 * or a plain label) and whether it is checked.
 */
public class CheckableNodeData {
	private final Object item;
	private boolean checked;

	public CheckableNodeData(Object item, boolean checked) {
		this.item = item;
		this.checked = checked;
	}

	public Object getItem() {
		return item;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	/** The text shown for the node: a diagram element's name, else the item's text. */
	public String getText() {
		if (item instanceof DiagramElement) {
			return ((DiagramElement) item).getName();
		}
		// A null item gives empty text rather than "null".
		return item == null ? "" : item.toString();
	}

	@Override
	public String toString() {
		// Tree renderers that show a user object through toString() therefore show the same text
		// as getText().
		return getText();
	}
}
