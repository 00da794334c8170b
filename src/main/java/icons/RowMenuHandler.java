/*
 * Lets handlers fill a flow editor row's popup menu; each adds its own entries for the given row.
 */
package icons;

import javax.swing.JPopupMenu;

/**
 * Adds the entries it offers for a row of a flow editor to the row's popup menu (opened by the
 * popup trigger on the row's text).
 */
public interface RowMenuHandler {
	void buildMenu(ControlPanel row, JPopupMenu menu);
}
