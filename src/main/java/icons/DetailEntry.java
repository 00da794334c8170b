/*
 * Immutable value for one detail row. The key, shown text and optional icon are all set in the
 * constructor.
 */
package icons;

import javax.swing.Icon;

/**
 * The value of one row of a detail panel, as the panel hands it out (see DetailPanel.getEntries):
 * the row's key, the text it shows and the icon beside it (null for none).
 */
public class DetailEntry {

	private final String key;

	private final String text;

	private final Icon icon;

	/**
	 * The two-argument form leaves the icon null.
	 */
	public DetailEntry(String key, String text) {
		this(key, text, null);
	}

	public DetailEntry(String key, String text, Icon icon) {
		this.key = key;
		this.text = text;
		this.icon = icon;
	}

	public String getKey() {
		return key;
	}

	public String getText() {
		return text;
	}

	/** Same as getText. */
	public String getValue() {
		return text;
	}

	public Icon getIcon() {
		return icon;
	}

	/**
	 * Gives key=text; for example, key "name" with text "Order" prints name=Order. The icon is
	 * left out, and a null key or text prints as "null".
	 */
	public String toString() {
		return key + "=" + text;
	}
}
