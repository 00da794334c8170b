/*
 * Records a container and the item count it had when the mark was made, so a renderer can tell
 * whether content came before it.
 */
package icons;

/**
 * Marks where a group of content begins in its container. Renderers write a separation (a
 * space or a paragraph break) at the mark when content came before it (see
 * {@link RelationshipRendererBase}).
 */
public class ContentGroupItem implements ContentItem {

	private final ItemContainer container;
	private final int index;

	/** A mark at the end of the container's current content. */
	public ContentGroupItem(ItemContainer container) {
		this.container = container;
		// Read once: a container holding 3 items gives index 3, and later additions don't move it;
		// a null container gives 0.
		this.index = container == null ? 0 : container.size();
	}

	public ItemContainer getContainer() {
		return container;
	}

	/** The number of items the container held before the mark. */
	public int getIndex() {
		return index;
	}
}
