/*
 * An immutable wrapper for a report template's list key; toString shows the key in lists.
 */
package icons;

/**
 * An entry of a diagram list of a report template: a diagram type (its diagrams are listed) or a
 * special section key starting with '_'.
 */
public class ItemEntry {

	private final String key;

	public ItemEntry(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public String toString() {
		return key;
	}
}
