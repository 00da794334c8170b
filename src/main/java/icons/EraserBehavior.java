package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * The rubber tool: the views the pointer passes over while pressed are collected, and removed
 * from the diagram when the mouse is released. Locked views are left alone.
 */
public class EraserBehavior implements PaletteBehavior {
	private final List<ComponentState> erased = new ArrayList<ComponentState>();

	public boolean mousePressed(DiagramEditor editor, Point at, MouseEvent e) {
		erased.clear();
		collect(editor, at);
		return true;
	}

	public boolean mouseDragged(DiagramEditor editor, Point at, MouseEvent e) {
		collect(editor, at);
		return true;
	}

	public boolean mouseReleased(DiagramEditor editor, Point at, MouseEvent e) {
		collect(editor, at);
		if (editor.isEditable()) {
			editor.removeViews(erased.toArray(new ComponentState[erased.size()]));
		}
		erased.clear();
		return true;
	}

	/** The views collected so far. */
	public ComponentState[] getErased() {
		return erased.toArray(new ComponentState[erased.size()]);
	}

	private void collect(DiagramEditor editor, Point at) {
		ComponentState hit = editor.findViewAt(at.x, at.y);
		if (hit != null && !hit.isLocked() && !erased.contains(hit)) {
			erased.add(hit);
		}
	}
}
