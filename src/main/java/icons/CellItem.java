/*
 * Wraps one value of a cell that holds several values. toString gives an element's nickname or
 * else the value's text, and toText joins the items line by line.
 */
package icons;

/**
 * One value of a grid cell that holds several (such as the elements of a multiple reference);
 * such a cell is an array of them, shown one per line.
 */
public class CellItem {
	private final Object value;

	public CellItem(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	/** The value's name: an element's nickname, else its text. */
	public String toString() {
		// A null value gives the text "null", through String.valueOf.
		return value instanceof ModelElement2 ? ((ModelElement2) value).getNickname() : String.valueOf(value);
	}

	/** The items' texts, one per line. */
	public static String toText(CellItem[] items) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			// A newline goes only between items: the items "a" and "b" give "a\nb", and an empty
			// array gives an empty string.
			if (i > 0) {
				text.append('\n');
			}
			text.append(items[i]);
		}
		return text.toString();
	}
}
