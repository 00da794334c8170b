/*
 * The popup calls both methods once per item while it is built. A null icon leaves the label with
 * text only.
 */
package icons;

import javax.swing.Icon;

/**
 * Gives the text and icon a selection menu shows for each of its values; null for none.
 */
public interface SelectionRenderer {
	Icon getIcon(Object value);

	String getText(Object value);
}
