/*
 * An immutable holder for a list or menu entry. toString returns the text, so Swing's default
 * renderers show the entry's label.
 */
package icons;

import javax.swing.Icon;

/**
 * An item shown in a list or menu: its text, its icon and the id of the style it is drawn with.
 */
class ItemBase {

	private final String text;

	private final Icon icon;

	private final Object styleId;

	ItemBase(String text, Icon icon, Object styleId) {
		this.text = text;
		this.icon = icon;
		this.styleId = styleId;
	}

	String getText() {
		return text;
	}

	Icon getIcon() {
		return icon;
	}

	Object getStyleId() {
		return styleId;
	}

	public String toString() {
		return text;
	}
}
