/*
 * Tracks one press-drag-release stroke in a list. A press starts the list afresh, each event adds
 * the unlocked association connector under the pointer, and the release resets all of them in one
 * batch.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * The rubber tool (the palette's point eraser, which brushes away turning points of connectors):
 * the connectors the pointer passes over while pressed are collected, and lose their turning
 * points when the mouse is released, running straight from end to end. Shapes and locked
 * connectors are left alone.
 */
public class EraserBehavior implements PaletteBehavior {
	private final List<ComponentState> erased = new ArrayList<ComponentState>();

	public boolean mousePressed(DiagramEditor editor, Point at, MouseEvent e) {
		// Clearing on press drops anything left over from a stroke that never saw a release.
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
		// In a read-only editor nothing is reset, but the list is still emptied below.
		if (editor.isEditable() && !erased.isEmpty()) {
			for (ComponentState link : erased) {
				((AssociationConnection) link).reset();
			}
			// The diagram is marked and redrawn once for the whole batch, not once per connector.
			editor.getDiagram().markModified();
			editor.refresh();
		}
		erased.clear();
		return true;
	}

	/** The views collected so far. */
	public ComponentState[] getErased() {
		return erased.toArray(new ComponentState[erased.size()]);
	}

	private void collect(DiagramEditor editor, Point at) {
		// Only the view at each reported pointer position counts, so a fast drag may pass
		// connectors between two samples without collecting them.
		ComponentState hit = editor.findViewAt(at.x, at.y);
		// The contains check keeps a connector crossed twice from being reset twice.
		if (hit instanceof AssociationConnection && !hit.isLocked() && !erased.contains(hit)) {
			erased.add(hit);
		}
	}
}
