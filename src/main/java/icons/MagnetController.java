/*
 * Acts in three steps: a press records the point and swaps in a cursor made from the icon, a drag
 * changes nothing, and a release restores the cursor and pulls by the offset from the pressed
 * point.
 */
package icons;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * The magnet tool: a drag pulls the shapes behind the pressed point along in the direction of
 * the drag (the larger of its horizontal and vertical parts). For example pressing in the gap
 * between two columns of shapes and dragging left pulls every shape right of the point left,
 * closing the gap. The move is one undoable step.
 */
public class MagnetController implements PaletteBehavior {
	private final DiagramEditor editor;
	private final ImageIcon icon;
	private Point pressed;
	private Cursor previousCursor;

	public MagnetController(DiagramEditor editor, ImageIcon icon) {
		this.editor = editor;
		this.icon = icon;
	}

	public ImageIcon getIcon() {
		return icon;
	}

	public boolean mousePressed(DiagramEditor target, Point at, MouseEvent e) {
		pressed = at;
		Canvas canvas = editor.getCanvas();
		// The custom cursor is only made with a canvas, an icon and a display; otherwise the
		// cursor is left alone and previousCursor stays null.
		if (canvas != null && icon != null && !java.awt.GraphicsEnvironment.isHeadless()) {
			previousCursor = canvas.getCursor();
			canvas.setCursor(Toolkit.getDefaultToolkit().createCustomCursor(icon.getImage(), new Point(0, 0), "Magnet"));
		}
		return true;
	}

	/** The drag itself moves nothing (the pull happens on release); it is kept from the editor. */
	public boolean mouseDragged(DiagramEditor target, Point at, MouseEvent e) {
		return true;
	}

	public boolean mouseReleased(DiagramEditor target, Point at, MouseEvent e) {
		Canvas canvas = editor.getCanvas();
		if (canvas != null && previousCursor != null) {
			canvas.setCursor(previousCursor);
			previousCursor = null;
		}
		// A release with no recorded press pulls nothing, and pressed is cleared afterwards, so
		// each pull needs a fresh press.
		if (pressed != null) {
			pull(pressed, at.x - pressed.x, at.y - pressed.y);
		}
		pressed = null;
		return true;
	}

	/** Pulls the shapes behind the point by the drag (dx, dy) along its main axis. */
	void pull(Point from, int dx, int dy) {
		// Ties go horizontal, so a drag of (5, -5) moves views 5 along x.
		boolean horizontal = Math.abs(dx) >= Math.abs(dy);
		int delta = horizontal ? dx : dy;
		if (delta == 0) {
			return;
		}
		List<ComponentState> group = new ArrayList<ComponentState>();
		// the top-level views: the members of a group move with it
		for (ComponentState view : editor.getDiagram().getChildren()) {
			// A view is judged by its centre, so a shape straddling the point moves only if its
			// middle lies behind it.
			int centre = horizontal ? view.getX() + view.getWidth() / 2 : view.getY() + view.getHeight() / 2;
			int point = horizontal ? from.x : from.y;
			// Behind the point: on the side the drag moves away from.
			if (delta < 0 ? centre > point : centre < point) {
				group.add(view);
			}
		}
		// The group is passed on even when no view lies behind the point.
		editor.moveViews("Magnet", group.toArray(new ComponentState[group.size()]), horizontal ? delta : 0, horizontal ? 0 : delta);
	}
}
