/*
 * Orders sprints by their start date text, comparing the strings lexicographically. Sprints
 * without a start date sort after all dated ones, and two undated sprints compare equal.
 */
package icons;

import java.util.Comparator;

final class ItemNameComparator implements Comparator {

	public int compareByName(Sprint o1, Sprint o2) {
		String startDate1 = o1.getStartDate();
		String startDate2 = o2.getStartDate();
		if(startDate1 == null) {
			if(startDate2 == null)
				return 0;
			return 1;
		}
		if(startDate2 == null)
			return -1;
		return startDate1.compareTo(startDate2);
	}

	public int compare(Object o1, Object o2) {
		return compareByName((Sprint)o1, (Sprint)o2);
	}
}
