/*
 * Holder of an array of fill models; the array is stored and returned as given, not copied.
 */
package icons;

/**
 * Stored state of the fills nested in a drawn node, kept for undo and for syncing with its
 * {@link ChildrenNode}; null when the node has none.
 */
public class ChildrenModel {
	private FillModel[] fills;

	public FillModel[] getFills() {
		return fills;
	}

	public void setFills(FillModel[] fills) {
		this.fills = fills;
	}
}
