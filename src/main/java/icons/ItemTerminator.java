/*
 * Pairs with a node to mark where that node's content ends; it keeps a fixed reference to the node
 * and a flag that, once set by stop, is never cleared.
 */
package icons;

/**
 * Closes the part of a document's content that a node opened (a diagram's or an element's
 * entry): everything between the node and its terminator belongs to the node. A stopped
 * terminator ends nothing (its exporters pass over it).
 */
public class ItemTerminator implements ContentItem {

	private final ContentItem node;
	private boolean stopped;

	public ItemTerminator(ContentItem node) {
		this.node = node;
	}

	/** The node this terminator closes. */
	public ContentItem getNode() {
		return node;
	}

	public boolean isStopped() {
		return stopped;
	}

	/** Makes the terminator end nothing. */
	public void stop() {
		stopped = true;
	}
}
