/*
 * Remembers the press point, ignores drag events, and on release hands the total offset to push.
 * push picks the top-level views past the press point and moves them through the editor's
 * moveViews under the name Sweeper.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * The sweeper's behavior: a drag pushes the shapes ahead of the pressed point in the direction of
 * the drag (the larger of its horizontal and vertical parts). For example pressing left of a
 * column of shapes and dragging right pushes every shape right of the point further right,
 * opening a gap. The move is one undoable step.
 */
public class ConnectorTool implements PaletteBehavior {
	private final DiagramEditor editor;
	private Point pressed;

	public ConnectorTool(DiagramEditor editor) {
		this.editor = editor;
	}

	public boolean mousePressed(DiagramEditor target, Point at, MouseEvent e) {
		pressed = at;
		return true;
	}

	/** The shapes move on release; the drag itself is kept from the editor. */
	public boolean mouseDragged(DiagramEditor target, Point at, MouseEvent e) {
		return true;
	}

	public boolean mouseReleased(DiagramEditor target, Point at, MouseEvent e) {
		if (pressed != null) {
			push(pressed, at.x - pressed.x, at.y - pressed.y);
		}
		// Cleared after every release, so a release without a fresh press moves nothing.
		pressed = null;
		return true;
	}

	/** Pushes the shapes ahead of the point by the drag (dx, dy) along its main axis. */
	void push(Point from, int dx, int dy) {
		// Ties count as horizontal: a drag of (5, -5) moves shapes by 5 along x.
		boolean horizontal = Math.abs(dx) >= Math.abs(dy);
		int delta = horizontal ? dx : dy;
		// A zero move, or an editor that is not editable, leaves every view in place.
		if (delta == 0 || !editor.isEditable()) {
			return;
		}
		List<ComponentState> group = new ArrayList<ComponentState>();
		// the top-level views: the members of a group move with it
		for (ComponentState view : editor.getDiagram().getChildren()) {
			// A view is judged by its centre; e.g. a view at x 40 with width 20 has centre 50, so
			// a rightward drag pressed at x 30 pushes it.
			int centre = horizontal ? view.getX() + view.getWidth() / 2 : view.getY() + view.getHeight() / 2;
			int point = horizontal ? from.x : from.y;
			// Ahead of the point: on the side the drag moves towards.
			if (delta > 0 ? centre > point : centre < point) {
				group.add(view);
			}
		}
		// Only the main axis gets the delta; the offset on the other axis is always 0.
		editor.moveViews("Sweeper", group.toArray(new ComponentState[group.size()]), horizontal ? delta : 0, horizontal ? 0 : delta);
	}
}
