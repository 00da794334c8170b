/*
 * Selection model backed by an insertion-ordered set of pane items.
 */
package icons;

import java.util.LinkedHashSet;
import java.util.Set;

/** A pane selection kept in a set of items. */
public class DefaultPaneModel implements PaneModel {
	/**
	 * The set keeps no duplicates and remembers insertion order. Membership relies on PaneItem's
	 * equals and hashCode.
	 */
	private final Set<PaneItem> selection = new LinkedHashSet<PaneItem>();

	public boolean isSelected(PaneItem item) {
		return selection.contains(item);
	}

	public void setSelected(PaneItem item, boolean selected) {
		if (selected) {
			// Selecting an item already selected, or deselecting one not selected, changes
			// nothing.
			selection.add(item);
		} else {
			selection.remove(item);
		}
	}

	public void clearSelection() {
		selection.clear();
	}
}
