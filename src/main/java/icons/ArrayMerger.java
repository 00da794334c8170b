/*
 * Finds the set difference of two arrays and keeps the order of the first array.
 */
package icons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Compares the values of a list attribute before and after a change: merging gives the entries of
 * one side that the other side lacks (e.g. merge(old, new) gives the removed entries, merge(new,
 * old) the added ones).
 */
public final class ArrayMerger {

	private ArrayMerger() {
	}

	/** The entries of values (in order, by equals) that are not in others; a null array counts as empty. */
	public static List merge(Object[] values, Object[] others) {
		List result = new ArrayList();
		if (values == null) {
			return result;
		}
		// contains uses equals on each entry, so the cost grows with the product of the two
		// lengths. An entry repeated in values is added once for each time it appears.
		List otherList = others == null ? new ArrayList() : Arrays.asList(others);
		for (Object value : values) {
			if (!otherList.contains(value)) {
				result.add(value);
			}
		}
		return result;
	}
}
