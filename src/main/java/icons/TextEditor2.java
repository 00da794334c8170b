package icons;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;

/**
 * A text editor shown on a diagram canvas in place of a label, to edit its text where it is
 * drawn.
 */
public class TextEditor2 extends JTextArea {
	private final Canvas canvas;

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
}
