/*
 * Resizes a word-wrapping text area to fit its text. Each document change schedules fitHeight,
 * which compares the preferred height at the current width with the current height and, when they
 * differ, resizes and repaints the parent.
 */
package icons;

import java.awt.Dimension;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A multi-line text editor placed on a diagram canvas for editing a shape's text in place. Lines
 * wrap at word boundaries, and the editor grows downwards (never shrinking below the height it
 * was given) as the text gets longer.
 */
public class TextAreaEditor extends JTextArea {
	private final Canvas canvas;
	/**
	 * -1 means not yet recorded; the first fit with a real width stores the height the editor had
	 * then.
	 */
	private int minimumHeight = -1;

	public TextAreaEditor(Canvas canvas) {
		this.canvas = canvas;
		setLineWrap(true);
		setWrapStyleWord(true);
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				fitHeight();
			}

			public void removeUpdate(DocumentEvent e) {
				fitHeight();
			}

			public void changedUpdate(DocumentEvent e) {
				fitHeight();
			}
		});
	}

	/** The canvas the editor edits on. */
	public Canvas getCanvas() {
		return canvas;
	}

	/** Grows (or shrinks back to its first height) to show all lines at the current width. */
	private void fitHeight() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// Without a width the wrapped height can't be measured, so the fit waits and
				// minimumHeight stays unset.
				if (getWidth() <= 0) {
					return;
				}
				if (minimumHeight < 0) {
					minimumHeight = getHeight();
				}
				Dimension preferred = getPreferredSize();
				// E.g. with a first height of 40, a preferred height of 25 keeps 40, and a
				// preferred height of 60 grows to 60.
				int height = Math.max(minimumHeight, preferred.height);
				if (height != getHeight()) {
					setSize(getWidth(), height);
					revalidate();
					if (getParent() != null) {
						getParent().repaint();
					}
				}
			}
		});
	}
}
