/*
 * Turns a press-and-release stroke into undo or redo. mousePressed records the start,
 * mouseReleased hands the displacement to perform, and perform checks length and direction before
 * calling the editor. Every mouse method returns true.
 */
package icons;

import java.awt.Point;
import java.awt.event.MouseEvent;
import javax.swing.Icon;

/**
 * The gesture pen's behavior: a stroke drawn on the diagram is read as a gesture when released. A
 * mainly horizontal stroke at least {@link #MIN_LENGTH} long undoes the last change when drawn to
 * the left and redoes it when drawn to the right; shorter or other strokes do nothing.
 */
public class GestureTool implements PaletteBehavior {
	/** The shortest stroke read as a gesture, in diagram units. */
	static final int MIN_LENGTH = 40;

	private final DiagramEditor editor;
	private final Icon icon;
	/**
	 * Point of the last press; null outside a stroke, so a release with no recorded press does
	 * nothing.
	 */
	private Point start;

	public GestureTool(DiagramEditor editor, Icon icon) {
		this.editor = editor;
		this.icon = icon;
	}

	public Icon getIcon() {
		return icon;
	}

	public boolean mousePressed(DiagramEditor target, Point at, MouseEvent e) {
		start = at;
		return true;
	}

	public boolean mouseDragged(DiagramEditor target, Point at, MouseEvent e) {
		return true;
	}

	public boolean mouseReleased(DiagramEditor target, Point at, MouseEvent e) {
		if (start != null) {
			perform(at.x - start.x, at.y - start.y);
		}
		start = null;
		return true;
	}

	/** Performs the gesture of a stroke (dx, dy); returns whether it was one. */
	boolean perform(int dx, int dy) {
		// A stroke counts only if it is at least MIN_LENGTH wide and at least twice as wide as
		// tall: dx = -50, dy = 20 undoes, while dx = 50, dy = 30 fails since 50 < 60.
		if (Math.abs(dx) < MIN_LENGTH || Math.abs(dx) < 2 * Math.abs(dy)) {
			return false;
		}
		if (dx < 0 && editor.canUndo()) {
			editor.undo();
			return true;
		}
		if (dx > 0 && editor.canRedo()) {
			editor.redo();
			return true;
		}
		return false;
	}
}
