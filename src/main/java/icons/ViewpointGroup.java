/*
 * Holds an owner and a list of entries that only grows. Reading gives an iterator over a copy, so
 * sorting never changes the stored order, and entries may be added while an iterator is in use.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The viewpoints that share one owner (a viewpoint lookup, a package, or none for those at the top
 * of the model), in the order they were found.
 */
public class ViewpointGroup {
	private final ModelElement2 owner;
	private final List<ViewpointEntry> entries = new ArrayList<ViewpointEntry>();

	public ViewpointGroup(ModelElement2 owner) {
		this.owner = owner;
	}

	/** The owner of the group's viewpoints, or null for viewpoints at the top of the model. */
	public ModelElement2 getOwner() {
		return owner;
	}

	public void addEntry(ViewpointEntry entry) {
		entries.add(entry);
	}

	/** The entries in the order they were added, or by viewpoint name when sorted is true. */
	public Iterator<ViewpointEntry> getEntries(boolean sorted) {
		List<ViewpointEntry> list = new ArrayList<ViewpointEntry>(entries);
		if (sorted) {
			Collections.sort(list, new Comparator<ViewpointEntry>() {
				public int compare(ViewpointEntry a, ViewpointEntry b) {
					// String.valueOf turns a null name into the text "null", so an unnamed
					// viewpoint sorts under that text instead of failing. Case is ignored, so for
					// example "alpha" comes before "Beta".
					return String.valueOf(a.getViewpoint().getName()).compareToIgnoreCase(String.valueOf(b.getViewpoint().getName()));
				}
			});
		}
		return list.iterator();
	}
}
