/*
 * Region list backed by an ArrayList that refuses null and duplicate regions. Index-based methods
 * behave as ArrayList's do, including throwing on an out-of-range index.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A {@link RegionList} kept in an array list. */
public class DefaultRegionList implements RegionList {
	private final List<ConcurrentRegion> regions = new ArrayList<ConcurrentRegion>();

	public boolean add(ConcurrentRegion region) {
		// Duplicates are found by equals, so the list never holds two equal regions; both
		// rejections return false.
		if (region == null || regions.contains(region)) {
			return false;
		}
		return regions.add(region);
	}

	public void remove(ConcurrentRegion region) {
		// Removing a region that is not present is a no-op.
		regions.remove(region);
	}

	public void removeAt(int index) {
		// Throws IndexOutOfBoundsException for an index outside 0..size()-1.
		regions.remove(index);
	}

	public int size() {
		return regions.size();
	}

	public boolean isEmpty() {
		return regions.isEmpty();
	}

	public ConcurrentRegion get(int index) {
		return regions.get(index);
	}

	public int indexOf(ConcurrentRegion region) {
		// Returns -1 when the region is absent.
		return regions.indexOf(region);
	}

	public Iterator iterator() {
		// A live iterator over the list; changing the list other than through it while iterating
		// makes it throw ConcurrentModificationException.
		return regions.iterator();
	}

	public ConcurrentRegion[] toArray() {
		// A fresh array each call, so changing it leaves the list as it is.
		return regions.toArray(new ConcurrentRegion[regions.size()]);
	}
}
