/*
 * Records each editor it adds to the canvas's drag layer, so that removeEditors takes exactly
 * those off again; the zoom set last is pushed to every editor it is applied to.
 */
package icons;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLayeredPane;

/**
 * How the inline editors of one shape are shown: at the shape's zoom, on a
 * layer of its canvas above the shapes. The style places each editor it is applied to on the
 * canvas and takes them off again when the edit is over ({@link #removeEditors}).
 */
public class EditorStyle {
	private final Canvas canvas;
	private final List<TextEditor2> placed = new ArrayList<TextEditor2>();
	private double zoom = 1.0;

	public EditorStyle(Canvas canvas) {
		this.canvas = canvas;
	}

	public void setZoom(double zoom) {
		this.zoom = zoom;
	}

	/** Shows the editor in this style, placing it on the canvas the first time. */
	public void applyTo(TextEditor2 editor) {
		editor.setZoom(zoom);
		// An editor already on this canvas is only zoomed, not added or recorded again; with no
		// canvas nothing is placed.
		if (canvas != null && editor.getParent() != canvas) {
			canvas.add(editor, JLayeredPane.DRAG_LAYER);
			placed.add(editor);
		}
	}

	/** Takes every editor placed by this style off the canvas. */
	public void removeEditors() {
		for (TextEditor2 editor : placed) {
			Container parent = editor.getParent();
			if (parent != null) {
				parent.remove(editor);
				// Only the area the editor covered is repainted, in its parent's coordinates, and
				// the list is emptied afterwards.
				parent.repaint(editor.getX(), editor.getY(), editor.getWidth(), editor.getHeight());
			}
		}
		placed.clear();
	}
}
