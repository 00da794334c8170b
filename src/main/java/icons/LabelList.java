/*
 * Thin ordered wrapper over an ArrayList of LabelEntry; get throws IndexOutOfBoundsException for
 * an index outside 0 to size() - 1.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels attached to a connector, in order.
 */
public class LabelList {
	private final List<LabelEntry> entries = new ArrayList<LabelEntry>();

	public void add(LabelEntry entry) {
		entries.add(entry);
	}

	public int size() {
		return entries.size();
	}

	public LabelEntry get(int index) {
		return entries.get(index);
	}
}
