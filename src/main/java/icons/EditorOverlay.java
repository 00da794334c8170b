/*
 * Tracks the one editor being shown: setEditor swaps it and takes the former one off its parent,
 * while place and placeEditor add an editor to its canvas's popup layer and size it.
 */
package icons;

import java.awt.Container;

import javax.swing.JLayeredPane;

/**
 * Shows the inline text editor of a view on its canvas, in the canvas's popup layer above the
 * drawing: places it at canvas coordinates and takes it off the canvas when editing ends.
 */
public class EditorOverlay {
	private TextEditor2 editor;

	/** Makes the editor the one shown (null: editing ended); a former editor is taken off its canvas. */
	public void setEditor(TextEditor2 editor) {
		// Setting the same editor again keeps it where it is; only a different editor, or null,
		// removes the former one.
		if (this.editor != null && this.editor != editor) {
			Container parent = this.editor.getParent();
			if (parent != null) {
				parent.remove(this.editor);
				parent.repaint();
			}
		}
		this.editor = editor;
	}

	/** Puts the editor on its canvas (if it is not there yet) at the given canvas bounds. */
	public void place(TextEditor2 editor, int x, int y, int width, int height) {
		Canvas canvas = editor.getCanvas();
		// Without a canvas the editor is only given its bounds, and an editor already on the
		// canvas is not added again.
		if (canvas != null && editor.getParent() != canvas) {
			canvas.add(editor, JLayeredPane.POPUP_LAYER);
		}
		editor.setBounds(x, y, width, height);
		editor.revalidate();
		editor.repaint();
	}

	/** Same as {@link #place}. */
	public void placeEditor(TextEditor2 editor, int x, int y, int width, int height) {
		place(editor, x, y, width, height);
	}
}
