/*
 * Orders string labels by their display-name form, ignoring case; if the conversion or comparison
 * throws, the error is logged and the two labels count as equal.
 */
package icons;

import java.util.Comparator;

class LabelComparator implements Comparator {
	final LabelSorter owner;

	LabelComparator(
			final LabelSorter sorter) {
		owner = sorter;
	}

	public int compareLabels(String first, String second) {
		try {
			// A null label reaches compareToIgnoreCase as null and throws, so null sorts equal to
			// any label.
			return ModelUtils.toDisplayName(first)
					.compareToIgnoreCase(ModelUtils.toDisplayName(second));
		} catch (Exception exception) {
			ErrorLogger.logError(exception);
			return 0;
		}
	}

	public int compare(Object first, Object second) {
		return compareLabels((String) first, (String) second);
	}
}
