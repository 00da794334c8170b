package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a document being exported: its items in document order.
 */
public class ContentTree {
	private final List<ContentItem> items = new ArrayList<ContentItem>();

	public void add(ContentItem item) {
		items.add(item);
	}

	public ContentItem get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	public ContentItem[] getItems() {
		return items.toArray(new ContentItem[items.size()]);
	}
}
