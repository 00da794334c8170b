/*
 * A press records the mouse position on screen and the viewport's view position. Each drag then
 * moves the view by the opposite of the mouse's screen movement since the press, clamped to the
 * view's bounds. Release clears both start points. Screen coordinates are used because they stay
 * put while the canvas, and with it the event's component coordinates, scrolls under the mouse.
 */
package icons;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JViewport;
import javax.swing.SwingUtilities;

/**
 * The hand tool: dragging moves the visible part of the diagram (the view follows the hand);
 * nothing is selected or moved.
 */
public class SelectionBehavior implements PaletteBehavior {
	private Point startScreen;
	private Point startView;

	public boolean mousePressed(DiagramEditor editor, Point at, MouseEvent e) {
		JViewport viewport = viewportOf(editor);
		if (viewport != null) {
			startScreen = e.getLocationOnScreen();
			startView = viewport.getViewPosition();
		}
		return true;
	}

	public boolean mouseDragged(DiagramEditor editor, Point at, MouseEvent e) {
		JViewport viewport = viewportOf(editor);
		// startScreen stays null when the press found no viewport, so such a drag does nothing.
		if (viewport != null && startScreen != null) {
			Point now = e.getLocationOnScreen();
			int x = startView.x - (now.x - startScreen.x);
			int y = startView.y - (now.y - startScreen.y);
			Rectangle view = viewport.getView().getBounds();
			// Example: a view 1000 wide in a viewport 400 wide limits x to 0..600; starting at x
			// 100, dragging 150 right gives -50, clamped to 0. A view narrower than the viewport
			// makes the upper limit negative, and max then pins x to 0.
			x = Math.max(0, Math.min(x, view.width - viewport.getWidth()));
			y = Math.max(0, Math.min(y, view.height - viewport.getHeight()));
			viewport.setViewPosition(new Point(x, y));
		}
		return true;
	}

	public boolean mouseReleased(DiagramEditor editor, Point at, MouseEvent e) {
		startScreen = null;
		startView = null;
		return true;
	}

	private static JViewport viewportOf(DiagramEditor editor) {
		Canvas canvas = editor.getCanvas();
		return canvas == null ? null : (JViewport) SwingUtilities.getAncestorOfClass(JViewport.class, canvas);
	}
}
