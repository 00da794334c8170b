/*
 * Holds one list row's shown text, icon and backing object. getText and setLabel are second names
 * for the name, and getUserObject for the value; they read and write the same fields.
 */
package icons;

import javax.swing.Icon;

/**
 * A row of a list: the text and icon it shows and the object it stands for. Its string form is
 * its text, so a plain list renderer shows it too.
 */
public class ListEntry {
	private String name;

	private Icon icon;

	private Object value;

	public ListEntry() {
	}

	public ListEntry(String name, Icon icon, Object value) {
		this.name = name;
		this.icon = icon;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Icon getIcon() {
		return icon;
	}

	public Object getValue() {
		return value;
	}

	/** The text the row shows (its name). */
	public String getText() {
		return name;
	}

	/** Sets the text the row shows (its name). */
	public void setLabel(String label) {
		this.name = label;
	}

	/** The object the row stands for (its value). */
	public Object getUserObject() {
		return value;
	}

	@Override
	public String toString() {
		// A null name shows as an empty string, so a renderer never prints the word null.
		return name != null ? name : "";
	}
}
