/*
 * Keeps a named, titled toolbar category and its items in insertion order; getGroup scans those
 * items for the GroupItem with a matching category id.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A category of the diagram toolbar, named after the palette that fills it (e.g. "TimingDiagram"):
 * its toolbar items ({@link ToolOption}s and {@link GroupItem}s) in the order they were added.
 */
public class ModelFilter {
	private final String name;
	private final String title;
	/**
	 * Duplicates are allowed, because addItem does not check for them.
	 */
	private final List<ToolBarItem> items = new ArrayList<ToolBarItem>();

	public ModelFilter(String name, String title) {
		this.name = name;
		this.title = title;
	}

	/** The key of the category; saved toolbar layouts refer to it. */
	public String getName() {
		return name;
	}

	/** The title shown for the category. */
	public String getTitle() {
		return title;
	}

	public void addItem(ToolBarItem item) {
		items.add(item);
	}

	public Iterator getItemIterator() {
		// The iterator runs over the live list, so its remove changes the category itself.
		return items.iterator();
	}

	/** The group of the category with the id, or null. */
	public GroupItem getGroup(String categoryId) {
		for (ToolBarItem item : items) {
			// A linear search that returns the first match. equals is called on each group's
			// category id, so that id must be non-null, and a null argument finds nothing.
			if (item instanceof GroupItem && ((GroupItem) item).getCategoryId().equals(categoryId)) {
				return (GroupItem) item;
			}
		}
		return null;
	}

	public String toString() {
		// The name, not the title, is what toString gives.
		return name;
	}
}
