/*
 * Lets a palette tool intercept mouse presses, drags and releases on a diagram; every method
 * declines by default, so a tool overrides only the steps it handles.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;

/**
 * What a palette tool does with the mouse on a diagram while it is the active tool. The editor
 * offers each press, drag and release to the active tool's behavior first (at the point in
 * diagram coordinates); a behavior that takes the event returns true, else the editor selects
 * and moves views as usual.
 */
public interface PaletteBehavior {
	default boolean mousePressed(DiagramEditor editor, Point at, MouseEvent e) {
		return false;
	}

	default boolean mouseDragged(DiagramEditor editor, Point at, MouseEvent e) {
		return false;
	}

	default boolean mouseReleased(DiagramEditor editor, Point at, MouseEvent e) {
		return false;
	}
}
