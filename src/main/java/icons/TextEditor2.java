/*
 * A word-wrapping, gray-bordered text area that remembers its canvas. It rescales its font for
 * zoom from the first font it had, and setStyle hands the editor to an EditorStyle to apply
 * itself.
 */
package icons;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * A text editor shown on a diagram canvas in place of a label, to edit its text where it is
 * drawn.
 */
public class TextEditor2 extends JTextArea {
	private final Canvas canvas;
	/** The font at zoom 1, taken when the zoom is first set. */
	private java.awt.Font baseFont;

	public TextEditor2(Canvas canvas) {
		this.canvas = canvas;
		setLineWrap(true);
		setWrapStyleWord(true);
		setBorder(BorderFactory.createLineBorder(java.awt.Color.gray));
	}

	/** The canvas the editor is shown on. */
	public Canvas getCanvas() {
		return canvas;
	}

	/** Shows the text at the zoom: the font it had at zoom 1 is scaled. */
	public void setZoom(double zoom) {
		// Capturing the font once keeps zooms from compounding: at base size 12, zoom 2 then zoom
		// 1.5 gives 18, not 36. A font set after the first setZoom is replaced at the next zoom.
		if (baseFont == null) {
			baseFont = getFont();
		}
		setFont(baseFont.deriveFont((float) (baseFont.getSize2D() * zoom)));
	}

	/** Shows the editor in the style of the shape it edits (its zoom, its place on the canvas). */
	public void setStyle(EditorStyle style) {
		style.applyTo(this);
	}
}
