/*
 * Text field that paints a grey prompt while it is empty and unfocused, and that can drop its own
 * border. The two listener constructors report text either on every document change or only when
 * Enter fires the field's action. The prompt is drawn on top of the normal painting, in the
 * field's font, at the left inset and vertically centred.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;

import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** A text field that shows a greyed prompt while it is empty and has no focus. */
public class PromptTextField extends JTextField {
	private String promptText;

	/**
	 * Fields start decorated, keeping the border that the look and feel gives them.
	 */
	private boolean decorated = true;
	/**
	 * Holds the look-and-feel border while the field is undecorated, so that it can be restored
	 * later.
	 */
	private Border decoratedBorder;

	public PromptTextField() {
		super();
	}

	/** A search field telling the listener its text on every change. */
	public PromptTextField(final SearchListener listener) {
		this();
		// Each insert, removal or attribute change reports the full current text, not just the
		// change.
		getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				listener.textChanged(getText());
			}

			public void removeUpdate(DocumentEvent e) {
				listener.textChanged(getText());
			}

			public void changedUpdate(DocumentEvent e) {
				listener.textChanged(getText());
			}
		});
	}

	/** A search field with a prompt, telling the listener its text when the user confirms it. */
	public PromptTextField(final SearchFieldListener listener, String promptText) {
		this();
		setPromptText(promptText);
		// The action fires when the user presses Enter, so typing alone does not report the search
		// text.
		addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				listener.onSearchText(getText());
			}
		});
	}

	/** The field that holds the text: this one. */
	public JTextField getTextField() {
		return this;
	}

	public boolean isDecorated() {
		return decorated;
	}

	/** Without decoration the field has no border of its own (its look-and-feel border is kept for later). */
	public void setDecorated(boolean decorated) {
		// Repeated calls with the same value return here; without this check, a second undecorate
		// call would save the empty border over the original one.
		if (this.decorated == decorated) {
			return;
		}
		this.decorated = decorated;
		if (decorated) {
			setBorder(decoratedBorder);
		}
		else {
			decoratedBorder = getBorder();
			// A 2-pixel empty border keeps the text off the edges when the field is undecorated.
			setBorder(javax.swing.BorderFactory.createEmptyBorder(2, 2, 2, 2));
		}
	}

	public String getPromptText() {
		return promptText;
	}

	public void setPromptText(String promptText) {
		this.promptText = promptText;
		// Repaints so that a changed prompt appears at once on an empty field.
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// The prompt is skipped when it is null or empty, when the field holds text, or while the
		// field has focus.
		if (promptText == null || promptText.length() == 0 || getDocument().getLength() > 0 || hasFocus()) {
			return;
		}
		// A copy of the Graphics is used so that the colour and anti-aliasing hint do not leak
		// into later painting; it is disposed in the finally block.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			Color disabled = UIManager.getColor("TextField.inactiveForeground");
			// Falls back to grey when the look and feel defines no inactive text colour.
			g2.setColor(disabled != null ? disabled : Color.GRAY);
			g2.setFont(getFont());
			Insets insets = getInsets();
			// Centres the text vertically inside the insets; for example, height 24, insets 3 and
			// 3, ascent 12 and descent 3 give 3 + (24 - 6 + 12 - 3) / 2 = 16.
			int baseline = insets.top + (getHeight() - insets.top - insets.bottom + g2.getFontMetrics().getAscent()
					- g2.getFontMetrics().getDescent()) / 2;
			g2.drawString(promptText, insets.left, baseline);
		}
		finally {
			g2.dispose();
		}
	}
}
