/*
 * Pairs a label's view with its position among the connector's labels; neither value changes after
 * construction.
 */
package icons;

/**
 * One label attached to a connector: the view of the element it names and its index among the
 * connector's labels.
 */
public class LabelEntry {
	private ModelView node;
	private int index;

	public LabelEntry(ModelView node, int index) {
		this.node = node;
		this.index = index;
	}

	public ModelView getNode() {
		return node;
	}

	public int getIndex() {
		return index;
	}
}
