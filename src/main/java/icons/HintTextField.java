/*
 * Text field that draws a hint string over itself while its document is empty and tracks that
 * state in hintVisible. A document listener calls updateHint on every edit. When emptiness flips,
 * updateHint swaps the foreground between the hint colour and the Painter's text colour and fires
 * a "showHint" property change. PromptHandler reports adjusting for the duration of that switch.
 * paintComponent draws the hint after the normal painting.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A text field that shows a hint (e.g. "Search") in the hint colour while it is empty. Its
 * painter tells whether the hint shows and gives the colour typed text is shown in; listeners
 * hear "showHint" when the hint appears or goes.
 */
public class HintTextField extends JTextField {

	private static final long serialVersionUID = 1L;

	private final String hint;

	private Color hintColor = Color.GRAY;

	private final Painter painter = new Painter();

	/**
	 * True at the start because a new field's document is empty.
	 */
	private boolean hintVisible = true;

	private final PromptHandler promptHandler = new PromptHandler();

	public HintTextField(String hint) {
		this.hint = hint;
		// Every kind of document change rechecks emptiness; updateHint ignores changes that do not
		// flip it.
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				updateHint();
			}

			public void removeUpdate(DocumentEvent e) {
				updateHint();
			}

			public void changedUpdate(DocumentEvent e) {
				updateHint();
			}
		});
	}

	public String getHint() {
		return hint;
	}

	public Color getHintColor() {
		return hintColor;
	}

	public void setHintColor(Color hintColor) {
		this.hintColor = hintColor;
		repaint();
	}

	public Painter getHintPainter() {
		return painter;
	}

	/** The typed text as a search query, without surrounding blanks (the hint is never part of it). */
	public String getQueryText() {
		return getText().trim();
	}

	/** Tells whether the field is switching between its hint and typed text. */
	public PromptHandler getPromptHandler() {
		return promptHandler;
	}

	private void updateHint() {
		boolean visible = getText().length() == 0;
		if (visible != hintVisible) {
			// adjusting stays true through the foreground change and the event, so listeners
			// reacting to either can tell the switch from a user edit. The finally block resets it
			// even if a listener throws.
			promptHandler.adjusting = true;
			try {
				hintVisible = visible;
				// Until a text colour is set on the painter, the foreground is left alone.
				if (painter.color != null) {
					setForeground(visible ? hintColor : painter.color);
				}
				firePropertyChange("showHint", !visible, visible);
			}
			finally {
				promptHandler.adjusting = false;
			}
		}
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (hintVisible && hint != null) {
			Graphics2D g2 = (Graphics2D) g.create();
			try {
				g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
				g2.setColor(hintColor);
				g2.setFont(getFont());
				Insets insets = getInsets();
				// Centres the text vertically: height 24, font height 16 and ascent 12 give a
				// baseline of (24-16)/2+12 = 16.
				int y = (getHeight() - g2.getFontMetrics().getHeight()) / 2 + g2.getFontMetrics().getAscent();
				g2.drawString(hint, insets.left + 2, y);
			}
			finally {
				g2.dispose();
			}
		}
	}

	/** Whether the field is switching between hint and text; edits heard meanwhile are not the user's. */
	public static final class PromptHandler {
		private boolean adjusting;

		public boolean isAdjusting() {
			return adjusting;
		}
	}

	/** Whether the hint shows, and the colour of typed text. */
	public final class Painter {
		private Color color;

		public boolean isHintVisible() {
			return hintVisible;
		}

		/** The colour typed text is shown in. */
		public void setColor(Color color) {
			this.color = color;
			// While the hint shows, the foreground stays the hint colour; updateHint applies this
			// colour once text appears.
			if (!hintVisible) {
				setForeground(color);
			}
		}

		public Color getColor() {
			return color;
		}
	}
}
