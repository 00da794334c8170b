/*
 * Orders tray PageThumbs by their diagrams' last access times; compare casts its raw Object
 * arguments and delegates to compareItems.
 */
package icons;

import java.util.Comparator;

/**
 * Compares two <code>PageThumb</code>s for
 * ordering in the tray.
 */
class ItemComparator implements Comparator {

	final OverlayTray owner;

	ItemComparator(OverlayTray owner) {
		this.owner = owner;
	}

	public int compareItems(PageThumb i1, PageThumb i2) {
		int result = 0;
		long s1 = i1.getDiagram().getLastAccessTime();
		long s2 = i2.getDiagram().getLastAccessTime();
		// -1 means no access time and sorts after every timed item. Two -1 values compare as 0.
		if (s1 == -1l) {
			if (s2 != -1l) {
				result = 1;
			}
		} else if (s2 == -1l) {
			result = -1;
		} else {
			// Later access time sorts first.
			result = s1 > s2 ? -1 : (s1 == s2 ? 0 : 1);
		}
		// For s1 = 500 and s2 = 200 the result is -1, so the first thumb sorts ahead; for s1 = -1
		// and s2 = 200 it is 1.
		return result;
	}
	
	public int compare(Object o1, Object o2) {
		// Arguments that are not PageThumbs throw ClassCastException here.
		return compareItems((PageThumb) o1, (PageThumb) o2); 
	}
	
}
