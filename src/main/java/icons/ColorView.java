/*
 * Colour accessor for a component whose setter records an undo entry in the given change set.
 */
package icons;

import java.awt.Color;

/**
 * A value holder of a component with one colour, changed through a change set (which gets the
 * entry that puts the old colour back).
 */
public interface ColorView {
	Color getColor();

	void setColor(Color color, ChangeSet changeSet);
}
