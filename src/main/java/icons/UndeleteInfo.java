/*
 * Two parallel lists, filled together by record, pair each removed element with its index; restore
 * replays them backwards and then empties both.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the elements deleted from a composite collection property and where they stood, so
 * that undoing the delete puts them back in place.
 */
public class UndeleteInfo {

	private final List<ModelElement2> elements = new ArrayList<ModelElement2>();

	private final List<Integer> indexes = new ArrayList<Integer>();

	/** Records that the element was removed from the given position. */
	public void record(ModelElement2 element, int index) {
		elements.add(element);
		indexes.add(Integer.valueOf(index));
	}

	public boolean isEmpty() {
		return elements.isEmpty();
	}

	/** Puts the recorded elements back into the collection, last removed first. */
	public void restore(ElementCollection collection) {
		// Reverse order rebuilds each earlier state: if A was removed at 1 from [x,A,y,B] and then
		// B at 2 from [x,y,B], restore inserts B at 2 first, then A at 1, giving [x,A,y,B].
		for (int i = elements.size() - 1; i >= 0; i--) {
			collection.addMetaModelElement(elements.get(i), indexes.get(i).intValue());
		}
		// Clearing means a second restore adds nothing.
		elements.clear();
		indexes.clear();
	}
}
