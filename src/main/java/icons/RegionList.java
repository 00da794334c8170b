/*
 * Contract for an ordered list of regions with no duplicates, reached both by value (remove,
 * indexOf) and by position (removeAt, get); toArray gives the regions as an array.
 */
package icons;

import java.util.Iterator;

/** The ordered concurrent regions of a state shape; a region is listed at most once. */
public interface RegionList {

	/** Adds the region at the end; false when it is null or already listed. */
	boolean add(ConcurrentRegion region);

	void remove(ConcurrentRegion region);

	void removeAt(int index);

	int size();

	boolean isEmpty();

	ConcurrentRegion get(int index);

	/** The place of the region, -1 when it is not listed. */
	int indexOf(ConcurrentRegion region);

	Iterator iterator();

	ConcurrentRegion[] toArray();
}
