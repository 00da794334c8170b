/*
 * Keeps export content items in one list in the order they were added. add, addItem and
 * addTerminal all append, and insert places an item at a given position.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a document being exported: its items in document order.
 */
public class ContentTree implements ItemContainer {
	private final List<ContentItem> items = new ArrayList<ContentItem>();

	public void add(ContentItem item) {
		items.add(item);
	}

	public void addItem(ContentItem item) {
		add(item);
	}

	public void insert(int index, ContentItem item) {
		// Later items shift up by one; an index beyond the size throws.
		items.add(index, item);
	}

	/** A node added as a leaf: it stays a plain item of the content. */
	public void addTerminal(ContentItem node) {
		add(node);
	}

	public ContentItem get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	public ContentItem[] getItems() {
		// A copy of the items at the time of the call.
		return items.toArray(new ContentItem[items.size()]);
	}
}
