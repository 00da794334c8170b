/*
 * Holds captions in insertion order; itemAt uses list indexing, so an index outside 0 to size
 * minus one throws.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Captions made together for a node view, in the order of their texts.
 */
public class CaptionList {
	private final List<Caption> items = new ArrayList<Caption>();

	public void add(Caption caption) {
		items.add(caption);
	}

	public Caption itemAt(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}
}
