/*
 * A wrapped value and the icon for its row; implementations supply both.
 */
package icons;

import javax.swing.Icon;

/**
 * A user object of a model browser row that wraps a value: BrowserCellEditor draws a wrapped
 * DiagramElement as that element, and anything else as a folder with the item's text and icon.
 */
public interface BrowserItem {
	Object getValue();

	Icon getIcon();
}
