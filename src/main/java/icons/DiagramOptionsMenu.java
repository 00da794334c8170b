package icons;

import javax.swing.JMenu;

/**
 * A menu of a diagram's presentation options, added to a menu when it is shown.
 */
public interface DiagramOptionsMenu {

	/** Adds the option entries to the menu. */
	void appendTo(JMenu menu);
}
