/*
 * A null element, an empty or null nickname and a null name each fall through to the next choice;
 * e.g. nickname "" and name "Order" give "Order".
 */
package icons;

/**
 * The name an element is shown (and sorted) by: its nickname in the current language, else its
 * name, else an empty string.
 */
public final class DisplayNames {
	private DisplayNames() {
	}

	public static String getDisplayName(DiagramElement element) {
		if (element == null) {
			return "";
		}
		String name = element.getNickname();
		if (name == null || name.length() == 0) {
			name = element.getName();
		}
		return name == null ? "" : name;
	}
}
